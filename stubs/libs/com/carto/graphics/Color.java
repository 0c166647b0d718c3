// Stand-in for the Carto mobile SDK's graphics.Color (com.carto:carto-mobile-sdk, not served by
// Maven Central): a colour of map styles, made from an Android ARGB colour int.
package com.carto.graphics;

public class Color {
    private final int argb;

    public Color(int argb) {
        this.argb = argb;
    }

    /** The colour as an Android ARGB colour int. */
    public int getARGB() {
        return argb;
    }
}
