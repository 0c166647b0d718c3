/*
 * RadioButtonType's constructor runs first and stores RadioButton.class in its own field; this one
 * then stores the looked-up AppCompatRadioButton class and returns it.
 */
package app.ui.viewtypes;

import app.support.ReflectionLookup;

public class AppCompatRadioButtonType extends RadioButtonType {
    public final Class<?> viewClass;

    public AppCompatRadioButtonType() {
        viewClass = ReflectionLookup.lookup("androidx.appcompat.widget.AppCompatRadioButton");
    }

    @Override
    public Class<?> getViewClass() {
        return viewClass;
    }
}
