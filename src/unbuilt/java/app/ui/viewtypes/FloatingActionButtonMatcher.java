/*
 * Reports FloatingActionButton, looked up by its class name when an instance is created, replacing
 * the parent's class.
 */
package app.ui.viewtypes;

import app.support.ReflectionLookup;

public final class FloatingActionButtonMatcher extends ImageButtonHandler {

    public final Class<?> viewClass = ReflectionLookup.toClassOrNull("com.google.android.material.floatingactionbutton.FloatingActionButton");

    @Override
    public final Class<?> getViewClass() { return this.viewClass; }

}
