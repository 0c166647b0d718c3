/*
 * Resolves the appcompat AppCompatToggleButton class by reflective lookup in the constructor and
 * hands that stored class back from getViewClass.
 */
package app.ui.viewtypes;

import app.support.ReflectionLookup;

public final class AppCompatToggleButtonType extends ToggleViewTypeBase {
    public final Class<?> viewClass;

    public AppCompatToggleButtonType() {
        viewClass = ReflectionLookup.lookup("androidx.appcompat.widget.AppCompatToggleButton");
    }

    @Override
    public final Class<?> getViewClass() {
        return viewClass;
    }
}
