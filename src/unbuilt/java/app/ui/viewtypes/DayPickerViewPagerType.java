/*
 * Resolves the platform DayPickerViewPager class by reflective lookup at construction and reports
 * it as this handler's view class.
 */
package app.ui.viewtypes;

import app.support.ReflectionLookup;

public final class DayPickerViewPagerType extends DayPickerBaseType {
    public final Class<?> viewClass;

    public DayPickerViewPagerType() {
        viewClass = ReflectionLookup.lookup("android.widget.DayPickerViewPager");
    }

    @Override
    public final Class<?> getViewClass() {
        return viewClass;
    }
}
