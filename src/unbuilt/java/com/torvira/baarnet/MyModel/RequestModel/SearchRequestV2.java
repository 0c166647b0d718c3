/*
 * Search body in a flat form. It adds nearby to $select and sends the fixed point as separate lat
 * and lon keys instead of a nested location.
 */
package com.torvira.baarnet.MyModel.RequestModel;

import com.google.gson.annotations.SerializedName;

public class SearchRequestV2
{
    @SerializedName("text")
    String text;

    @SerializedName("$select")
    String select = "roads,poi,nearby";

    @SerializedName("lat")
    double lat = 32.66047688604738;
    @SerializedName("lon")
    double lon = 51.65886577399726;


    public void setText(String text)
    {
        this.text = text;
    }
}
