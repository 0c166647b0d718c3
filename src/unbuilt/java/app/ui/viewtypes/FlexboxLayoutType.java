/*
 * Looks up the flexbox FlexboxLayout class once when the handler is built, and getViewClass
 * returns that stored class on every call.
 */
package app.ui.viewtypes;

import app.support.ReflectionLookup;
import app.ui.handler.ViewTypeHandler;

public final class FlexboxLayoutType extends ViewTypeHandler {
    public final Class<?> viewClass;

    public FlexboxLayoutType() {
        viewClass = ReflectionLookup.lookup("com.google.android.flexbox.FlexboxLayout");
    }

    @Override
    public final Class<?> getViewClass() {
        return viewClass;
    }
}
