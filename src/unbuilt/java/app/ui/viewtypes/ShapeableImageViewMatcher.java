/*
 * Replaces the AppCompatImageView reported by its parent with ShapeableImageView, looked up by
 * name.
 */
package app.ui.viewtypes;

import app.support.ReflectionLookup;

public final class ShapeableImageViewMatcher extends PreferenceViewTypeBase {

    public final Class<?> viewClass39 = ReflectionLookup.toClassOrNull("com.google.android.material.imageview.ShapeableImageView");

    @Override
    public final Class<?> getViewClass() { return this.viewClass39; }

}
