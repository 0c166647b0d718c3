/*
 * Looks up the nested ViewPager2$RecyclerViewImpl class once in the constructor; getViewClass
 * returns the stored result on each call.
 */
package app.ui.viewtypes;

import app.support.ReflectionLookup;

public final class RecyclerViewImplType extends RecyclerViewTypeBase {
    public final Class<?> viewClass;

    public RecyclerViewImplType() {
        viewClass = ReflectionLookup.lookup("androidx.viewpager2.widget.ViewPager2$RecyclerViewImpl");
    }

    @Override
    public final Class<?> getViewClass() {
        return viewClass;
    }
}
