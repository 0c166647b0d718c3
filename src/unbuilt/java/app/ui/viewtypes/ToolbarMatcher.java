/*
 * Reports Toolbar, looked up by its class name when an instance is created, as its view class.
 */
package app.ui.viewtypes;

import app.support.ReflectionLookup;

import handlers.ViewTypeHandler;

public final class ToolbarMatcher extends ViewTypeHandler {

    public final Class<?> viewClass = ReflectionLookup.toClassOrNull("androidx.appcompat.widget.Toolbar");

    @Override
    public final Class<?> getViewClass() { return this.viewClass; }

}
