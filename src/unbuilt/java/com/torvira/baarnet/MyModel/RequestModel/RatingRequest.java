/*
 * Gson body for a rating. The int rate is sent as 0 until setRate is called, and the order
 * reference and comment are sent as empty strings until they are set.
 */
package com.torvira.baarnet.MyModel.RequestModel;

import com.google.gson.annotations.SerializedName;

public class RatingRequest
{

    @SerializedName("rate")
    private int rate;

    @SerializedName("orders_")
    private String orders_ = "";

    @SerializedName("rate_comment")
    private String rate_comment="";

    public void setRate_comment(String rate_comment)
    {
        this.rate_comment = rate_comment;
    }

    public void setOrders_(String orders_)
    {
        this.orders_ = orders_;
    }

    public void setRate(int rate)
    {
        this.rate = rate;
    }
}
