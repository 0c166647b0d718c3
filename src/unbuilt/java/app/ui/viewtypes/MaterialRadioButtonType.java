/*
 * AppCompatRadioButtonType's constructor runs first and fills its own field; this one then stores
 * the looked-up MaterialRadioButton class, which the override returns.
 */
package app.ui.viewtypes;

import app.support.ReflectionLookup;

public final class MaterialRadioButtonType extends AppCompatRadioButtonType {
    public final Class<?> viewClass;

    public MaterialRadioButtonType() {
        viewClass = ReflectionLookup.lookup("com.google.android.material.radiobutton.MaterialRadioButton");
    }

    @Override
    public final Class<?> getViewClass() {
        return viewClass;
    }
}
