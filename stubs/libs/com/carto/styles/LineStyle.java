// Stand-in for the Carto mobile SDK's styles.LineStyle (com.carto:carto-mobile-sdk, not served by
// Maven Central): how a polyline is drawn.
package com.carto.styles;

import com.carto.graphics.Color;

public class LineStyle {
    private final Color color;
    private final float width;

    LineStyle(Color color, float width) {
        this.color = color;
        this.width = width;
    }

    public Color getColor() {
        return color;
    }

    /** Width in dp. */
    public float getWidth() {
        return width;
    }
}
