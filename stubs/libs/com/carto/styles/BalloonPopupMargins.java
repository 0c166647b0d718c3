// Stand-in for the Carto mobile SDK's styles.BalloonPopupMargins (com.carto:carto-mobile-sdk, not
// served by Maven Central): space around a text of a balloon popup, in dp.
package com.carto.styles;

public class BalloonPopupMargins {
    private final int left;
    private final int top;
    private final int right;
    private final int bottom;

    public BalloonPopupMargins(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public int getLeft() {
        return left;
    }

    public int getTop() {
        return top;
    }

    public int getRight() {
        return right;
    }

    public int getBottom() {
        return bottom;
    }
}
