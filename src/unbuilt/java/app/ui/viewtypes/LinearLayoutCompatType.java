/*
 * Looks up the appcompat LinearLayoutCompat class when built; NavigationMenuItemViewType extends
 * this and returns its own looked-up class instead.
 */
package app.ui.viewtypes;

import app.support.ReflectionLookup;
import app.ui.handler.ViewTypeHandler;

public class LinearLayoutCompatType extends ViewTypeHandler {
    public final Class<?> viewClass;

    public LinearLayoutCompatType() {
        viewClass = ReflectionLookup.lookup("androidx.appcompat.widget.LinearLayoutCompat");
    }

    @Override
    public Class<?> getViewClass() {
        return viewClass;
    }
}
