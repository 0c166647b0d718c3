/*
 * Reports DecorView, looked up by its class name when an instance is created, as its view class.
 */
package app.ui.viewtypes;

import app.support.ReflectionLookup;

import handlers.ViewTypeHandler;

public final class DecorViewMatcher extends ViewTypeHandler {

    public final Class<?> viewClass = ReflectionLookup.toClassOrNull("com.android.internal.policy.DecorView");

    @Override
    public final Class<?> getViewClass() { return this.viewClass; }

}
