/*
 * Reports ButtonBarLayout, looked up by name when an instance is created, as its view class.
 */
package app.ui.viewtypes;

import app.support.ReflectionLookup;

public final class ButtonBarLayoutMatcher extends LinearLayoutType {

    public final Class<?> viewClass15 = ReflectionLookup.toClassOrNull("com.android.internal.widget.ButtonBarLayout");

    @Override
    public final Class<?> getViewClass() { return this.viewClass15; }

}
