/*
 * Replaces the platform Spinner reported by its parent with AppCompatSpinner, looked up by name.
 */
package app.ui.viewtypes;

import app.support.ReflectionLookup;

public final class AppCompatSpinnerMatcher extends SpinnerMatcher {

    public final Class<?> viewClass21 = ReflectionLookup.toClassOrNull("androidx.appcompat.widget.AppCompatSpinner");

    @Override
    public final Class<?> getViewClass() { return this.viewClass21; }

}
