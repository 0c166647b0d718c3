/*
 * Reports ActionBarOverlayLayout, looked up by its class name when an instance is created, as the
 * view class it handles.
 */
package app.ui.viewtypes;

import app.support.ReflectionLookup;

import handlers.ViewTypeHandler;

public final class ActionBarOverlayLayoutMatcher extends ViewTypeHandler {

    public final Class<?> viewClass = ReflectionLookup.toClassOrNull("androidx.appcompat.widget.ActionBarOverlayLayout");

    @Override
    public final Class<?> getViewClass() { return this.viewClass; }

}
