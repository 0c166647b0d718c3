// Stand-in for the map settings of the Belrotro map SDK (not served by Maven Central): where the
// map view draws the maker's logo.
package org.belrotro.mapsdk;

public class MapSettings {
    private int logoMarginLeft;
    private int logoMarginBottom;

    /** Distance of the logo from the map's left and bottom edges, in dp. */
    public void setBelrotroLogoMargins(int left, int bottom) {
        this.logoMarginLeft = left;
        this.logoMarginBottom = bottom;
    }

    int getLogoMarginLeft() {
        return logoMarginLeft;
    }

    int getLogoMarginBottom() {
        return logoMarginBottom;
    }
}
