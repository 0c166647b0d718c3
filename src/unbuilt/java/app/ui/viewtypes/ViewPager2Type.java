/*
 * Resolves the ViewPager2 class by reflective lookup when the handler is constructed, and
 * getViewClass returns that stored class.
 */
package app.ui.viewtypes;

import app.support.ReflectionLookup;
import app.ui.handler.ViewTypeHandler;

public final class ViewPager2Type extends ViewTypeHandler {
    public final Class<?> viewClass;

    public ViewPager2Type() {
        viewClass = ReflectionLookup.lookup("androidx.viewpager2.widget.ViewPager2");
    }

    @Override
    public final Class<?> getViewClass() {
        return viewClass;
    }
}
