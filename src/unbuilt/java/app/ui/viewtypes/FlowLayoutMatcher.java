/*
 * Reports FlowLayout, looked up by its class name when an instance is created; ChipGroupMatcher
 * overrides it.
 */
package app.ui.viewtypes;

import app.support.ReflectionLookup;

import handlers.ViewTypeHandler;

public class FlowLayoutMatcher extends ViewTypeHandler {

    public final Class<?> viewClass = ReflectionLookup.toClassOrNull("com.google.android.material.internal.FlowLayout");

    @Override
    public Class<?> getViewClass() { return this.viewClass; }

}
