/*
 * Reports ScrimInsetsFrameLayout, looked up by name at instance creation; NavigationViewMatcher
 * narrows it further.
 */
package app.ui.viewtypes;

import app.support.ReflectionLookup;

public class ScrimInsetsFrameLayoutMatcher extends FrameViewTypeBase {

    public final Class<?> viewClass40 = ReflectionLookup.toClassOrNull("com.google.android.material.internal.ScrimInsetsFrameLayout");

    @Override
    public Class<?> getViewClass() { return this.viewClass40; }

}
