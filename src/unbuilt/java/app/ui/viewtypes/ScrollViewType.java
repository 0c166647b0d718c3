/*
 * Uses ScrollView.class directly, with no reflective lookup, and reports it as the view class.
 */
package app.ui.viewtypes;

import android.widget.ScrollView;

public final class ScrollViewType extends FrameViewTypeBase {
    public final Class<?> viewClass;

    public ScrollViewType() {
        viewClass = ScrollView.class;
    }

    @Override
    public final Class<?> getViewClass() {
        return viewClass;
    }
}
