// Stand-in for the Carto mobile SDK's styles.LineStyleBuilder (com.carto:carto-mobile-sdk, not
// served by Maven Central): collects the settings of a LineStyle.
package com.carto.styles;

import com.carto.graphics.Color;

public class LineStyleBuilder {
    private Color color = new Color(0xFF000000);
    private float width = 4f;

    public Color getColor() {
        return color;
    }

    public void setColor(Color color) {
        this.color = color;
    }

    public float getWidth() {
        return width;
    }

    /** Width in dp. */
    public void setWidth(float width) {
        this.width = width;
    }

    public LineStyle buildStyle() {
        return new LineStyle(color, width);
    }
}
