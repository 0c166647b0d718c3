/*
 * Maps a search reply whose "value" array holds results with display text and a coordinate given
 * as string latitude and longitude. getCenter turns that pair into a LatLng for the map.
 */
package com.torvira.baarnet.MyModel.ResponseModel;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MapirQueryResponse {

    /**
     * Has no annotation, so Gson matches it to a JSON key named exactly "query".
     */
    private String query;
    @SerializedName("value")
    private List<Result> value;
    @SerializedName("odata.count")
    private int odatacount;

    public String getQuery() {
        return query;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public List<Result> getData() {
        return value;
    }

    public void setData(List<Result> result) {
        this.value = result;
    }

    /**
     * Returns the "odata.count" figure, a count of results, not a request status.
     */
    public int getStatus() {
        return odatacount;
    }

    public class Result {

        @SerializedName("Coordinate")
        private Location Coordinate;
        @SerializedName("Text")
        private String Text;

    public String getAddress() {
        // A missing text comes back as an empty string, not null.
        return Text ==null ? "" : Text;
    }

    public Location getLocation() {
        return Coordinate;
    }

    public class Location{
        @SerializedName("lat")
        private String lat;
        @SerializedName("lon")
        private String lon;

        public LatLng getCenter() {
            // Parses both strings with Double.valueOf, so a null or non-numeric lat or lon throws
            // here instead of returning.
            return new LatLng(Double.valueOf(lat) , Double.valueOf(lon));
        }
    }
    }

}
