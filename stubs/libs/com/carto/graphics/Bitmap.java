// Stand-in for the Carto mobile SDK's graphics.Bitmap (com.carto:carto-mobile-sdk, not served by
// Maven Central): an image of the map styles, held as rows of ARGB pixels.
package com.carto.graphics;

public class Bitmap {
    private final int width;
    private final int height;
    private final int[] pixels;

    /** [pixels] holds [height] rows of [width] ARGB values, top row first. */
    public Bitmap(int width, int height, int[] pixels) {
        this.width = width;
        this.height = height;
        this.pixels = pixels.clone();
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int[] getPixels() {
        return pixels.clone();
    }
}
