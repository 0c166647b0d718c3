// Stand-in for the Carto mobile SDK's ScreenPos (com.carto:carto-mobile-sdk, not served by Maven
// Central): a point on the map view, in pixels from its top left corner.
package com.carto.core;

public class ScreenPos {
    private final float x;
    private final float y;

    public ScreenPos(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
