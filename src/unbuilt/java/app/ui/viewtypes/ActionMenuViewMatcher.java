/*
 * Narrows the inherited view class to ActionMenuView, looked up by name when an instance is
 * created.
 */
package app.ui.viewtypes;

import app.support.ReflectionLookup;

public final class ActionMenuViewMatcher extends LinearLayoutCompatType {

    public final Class<?> viewClass28 = ReflectionLookup.toClassOrNull("androidx.appcompat.widget.ActionMenuView");

    @Override
    public final Class<?> getViewClass() { return this.viewClass28; }

}
