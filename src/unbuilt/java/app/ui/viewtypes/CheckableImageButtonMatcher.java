/*
 * Reports CheckableImageButton. Creating an instance also runs the field lookups of every
 * ancestor, but getViewClass returns only this class's result.
 */
package app.ui.viewtypes;

import app.support.ReflectionLookup;

public final class CheckableImageButtonMatcher extends AppCompatImageButtonMatcher {

    public final Class<?> viewClass25 = ReflectionLookup.toClassOrNull("com.google.android.material.internal.CheckableImageButton");

    @Override
    public final Class<?> getViewClass() { return this.viewClass25; }

}
