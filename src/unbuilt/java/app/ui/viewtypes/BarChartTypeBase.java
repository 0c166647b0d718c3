/*
 * Reports the BarChart class, looked up by name when an instance is created; subclasses may
 * override it.
 */
package app.ui.viewtypes;

import app.support.ReflectionLookup;

public class BarChartTypeBase extends BarLineChartBaseType {

    public final Class<?> viewClass33 = ReflectionLookup.toClassOrNull("com.github.mikephil.charting.charts.BarChart");

    @Override
    public Class<?> getViewClass() { return this.viewClass33; }

}
