/*
 * Reports ActionBarContextView, looked up by its class name when an instance is created, as the
 * view class it handles.
 */
package app.ui.viewtypes;

import app.support.ReflectionLookup;

import handlers.ViewTypeHandler;

public final class ActionBarContextViewMatcher extends ViewTypeHandler {

    public final Class<?> viewClass = ReflectionLookup.toClassOrNull("androidx.appcompat.widget.ActionBarContextView");

    @Override
    public final Class<?> getViewClass() { return this.viewClass; }

}
