// Stand-in for Polyline of the Belrotro map SDK (not served by Maven Central): a line through
// points, drawn with a line style.
package org.belrotro.mapsdk.model;

import com.carto.styles.LineStyle;

import org.belrotro.common.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class Polyline {
    private final List<LatLng> points;
    private final LineStyle style;

    public Polyline(List<LatLng> points, LineStyle style) {
        this.points = new ArrayList<>(points);
        this.style = style;
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public LineStyle getStyle() {
        return style;
    }
}
