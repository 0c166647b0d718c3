// Stand-in for the Carto mobile SDK's ScreenBounds (com.carto:carto-mobile-sdk, not served by Maven
// Central): a rectangle of the map view, from its top left to its bottom right corner.
package com.carto.core;

public class ScreenBounds {
    private final ScreenPos min;
    private final ScreenPos max;

    public ScreenBounds(ScreenPos min, ScreenPos max) {
        this.min = min;
        this.max = max;
    }

    public ScreenPos getMin() {
        return min;
    }

    public ScreenPos getMax() {
        return max;
    }
}
