/*
 * Looks up the charting library's HorizontalBarChart class once at construction; getViewClass
 * returns the stored result on each call.
 */
package app.ui.viewtypes;

import app.support.ReflectionLookup;

public final class HorizontalBarChartType extends BarChartTypeBase {
    public final Class<?> viewClass;

    public HorizontalBarChartType() {
        viewClass = ReflectionLookup.lookup("com.github.mikephil.charting.charts.HorizontalBarChart");
    }

    @Override
    public final Class<?> getViewClass() {
        return viewClass;
    }
}
