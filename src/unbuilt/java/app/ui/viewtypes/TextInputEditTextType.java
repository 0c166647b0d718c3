/*
 * AppCompatEditTextType's constructor runs its own lookup first; this one then stores the
 * looked-up TextInputEditText class, which the override returns.
 */
package app.ui.viewtypes;

import app.support.ReflectionLookup;

public final class TextInputEditTextType extends AppCompatEditTextType {
    public final Class<?> viewClass;

    public TextInputEditTextType() {
        viewClass = ReflectionLookup.lookup("com.google.android.material.textfield.TextInputEditText");
    }

    @Override
    public final Class<?> getViewClass() {
        return viewClass;
    }
}
