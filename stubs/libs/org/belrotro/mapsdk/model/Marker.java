// Stand-in for Marker of the Belrotro map SDK (not served by Maven Central): an icon at a point,
// with a title, string metadata and an info window that can be shown above it.
package org.belrotro.mapsdk.model;

import com.carto.styles.BalloonPopupStyle;
import com.carto.styles.MarkerStyle;

import org.belrotro.common.model.LatLng;

import java.util.HashMap;
import java.util.Map;

public class Marker {
    private final LatLng latLng;
    private final MarkerStyle style;
    private final Map<String, String> metadata = new HashMap<>();
    private String title;
    private BalloonPopupStyle infoWindowStyle;
    private boolean infoWindowVisible;

    public Marker(LatLng latLng, MarkerStyle style) {
        this.latLng = latLng;
        this.style = style;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public MarkerStyle getStyle() {
        return style;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void putMetadata(String key, String value) {
        metadata.put(key, value);
    }

    /** The value put under [key], or null. */
    public String getMetadata(String key) {
        return metadata.get(key);
    }

    public BalloonPopupStyle getInfoWindowStyle() {
        return infoWindowStyle;
    }

    public void setInfoWindowStyle(BalloonPopupStyle infoWindowStyle) {
        this.infoWindowStyle = infoWindowStyle;
    }

    /** Shows the title in a balloon above the marker, drawn with the info window style. */
    public void showInfoWindow() {
        infoWindowVisible = true;
    }

    public void hideInfoWindow() {
        infoWindowVisible = false;
    }

    public boolean isInfoWindowVisible() {
        return infoWindowVisible;
    }
}
