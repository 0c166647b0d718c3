/*
 * Looks up the Compose ComposeView class once when the handler is constructed, and getViewClass
 * returns that stored result each time.
 */
package app.ui.viewtypes;

import app.support.ReflectionLookup;
import app.ui.handler.ViewTypeHandler;

public final class ComposeViewType extends ViewTypeHandler {
    public final Class<?> viewClass;

    public ComposeViewType() {
        viewClass = ReflectionLookup.lookup("androidx.compose.ui.platform.ComposeView");
    }

    @Override
    public final Class<?> getViewClass() {
        return viewClass;
    }
}
