/*
 * Looks up the appcompat AppCompatEditText class once when built; TextInputEditTextType extends
 * this and returns its own class instead.
 */
package app.ui.viewtypes;

import app.support.ReflectionLookup;

public class AppCompatEditTextType extends EditTextViewTypeBase {
    public final Class<?> viewClass;

    public AppCompatEditTextType() {
        viewClass = ReflectionLookup.lookup("androidx.appcompat.widget.AppCompatEditText");
    }

    @Override
    public Class<?> getViewClass() {
        return viewClass;
    }
}
