/*
 * Gson search body. It sends the query text, a fixed $select of roads and poi, and a nested
 * location object of type Point with fixed coordinates.
 */
package com.torvira.baarnet.MyModel.RequestModel;

import com.google.gson.annotations.SerializedName;

public class SearchRequest
{
    @SerializedName("text")
    String text;

    @SerializedName("$select")
    String select = "roads,poi";

    @SerializedName("location")
    Location location =new Location();

    public class Location
    {
        @SerializedName("type")
        String type = "Point";

        /**
         * Holds the same two numbers that SearchRequestV2 labels lon and lat, with the lon value
         * first.
         */
        @SerializedName("coordinates")
        double[] coordinates = {51.65886577399726, 32.66047688604738};
    }

    public void setText(String text)
    {
        this.text = text;
    }
}
