/*
 * Reports BaselineLayout, looked up by its class name when an instance is created, as the view
 * class it handles.
 */
package app.ui.viewtypes;

import app.support.ReflectionLookup;

import handlers.ViewTypeHandler;

public final class BaselineLayoutMatcher extends ViewTypeHandler {

    public final Class<?> viewClass = ReflectionLookup.toClassOrNull("com.google.android.material.internal.BaselineLayout");

    @Override
    public final Class<?> getViewClass() { return this.viewClass; }

}
