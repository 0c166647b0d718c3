/*
 * Gson body with a single int payment_type, sent as 0 until setPayment_type is called.
 */
package com.torvira.baarnet.MyModel.RequestModel;

import com.google.gson.annotations.SerializedName;

public class SetPaymentTypeRequest
{
    @SerializedName("payment_type")
    private int payment_type;

    public void setPayment_type(int payment_type)
    {
        this.payment_type = payment_type;
    }
}
