/*
 * Reports AppCompatImageView, looked up by name when an instance is created; a subclass overrides
 * it.
 */
package app.ui.viewtypes;

import app.support.ReflectionLookup;

public class PreferenceViewTypeBase extends ButtonHandler {

    public final Class<?> viewClass = ReflectionLookup.toClassOrNull("androidx.appcompat.widget.AppCompatImageView");

    @Override
    public Class<?> getViewClass() { return this.viewClass; }

}
