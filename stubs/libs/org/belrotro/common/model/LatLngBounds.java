// Stand-in for LatLngBounds of the Belrotro map SDK's common module (not served by Maven Central):
// the area between a south-west and a north-east corner.
package org.belrotro.common.model;

public class LatLngBounds {
    private final LatLng southWest;
    private final LatLng northEast;

    public LatLngBounds(LatLng southWest, LatLng northEast) {
        this.southWest = southWest;
        this.northEast = northEast;
    }

    public LatLng getSouthWest() {
        return southWest;
    }

    public LatLng getNorthEast() {
        return northEast;
    }
}
