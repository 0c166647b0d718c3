/*
 * Looks up the charting library's BarLineChartBase class once at construction and returns it as
 * the view class for this handler.
 */
package app.ui.viewtypes;

import app.support.ReflectionLookup;

public class BarLineChartBaseType extends BarChartHandler {
    public final Class<?> viewClass;

    public BarLineChartBaseType() {
        viewClass = ReflectionLookup.lookup("com.github.mikephil.charting.charts.BarLineChartBase");
    }

    @Override
    public Class<?> getViewClass() {
        return viewClass;
    }
}
