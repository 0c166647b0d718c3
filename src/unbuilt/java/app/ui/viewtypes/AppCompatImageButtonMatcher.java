/*
 * Reports AppCompatImageButton, looked up by name when an instance is created, replacing the
 * parent's result.
 */
package app.ui.viewtypes;

import app.support.ReflectionLookup;

public class AppCompatImageButtonMatcher extends ImageButtonHandler {

    public final Class<?> viewClass = ReflectionLookup.toClassOrNull("androidx.appcompat.widget.AppCompatImageButton");

    @Override
    public Class<?> getViewClass() { return this.viewClass; }

}
