/*
 * Replaces the platform SeekBar reported by its parent with AppCompatSeekBar, looked up by name.
 */
package app.ui.viewtypes;

import app.support.ReflectionLookup;

public final class AppCompatSeekBarMatcher extends SeekBarMatcher {

    public final Class<?> viewClass35 = ReflectionLookup.toClassOrNull("androidx.appcompat.widget.AppCompatSeekBar");

    @Override
    public final Class<?> getViewClass() { return this.viewClass35; }

}
