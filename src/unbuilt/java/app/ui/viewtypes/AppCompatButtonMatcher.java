/*
 * Reports AppCompatButton, looked up by name when an instance is created; subclasses override the
 * result.
 */
package app.ui.viewtypes;

import app.support.ReflectionLookup;

public class AppCompatButtonMatcher extends AbstractCompoundInspector {

    public final Class<?> viewClass = ReflectionLookup.toClassOrNull("androidx.appcompat.widget.AppCompatButton");

    @Override
    public Class<?> getViewClass() { return this.viewClass; }

}
