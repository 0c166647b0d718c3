/*
 * Deserialized reply whose "data" key is a list of GiftCardModel entries. The list is null when
 * the key is absent and empty for an empty array.
 */
package com.torvira.baarnet.MyModel.ResponseModel;

import com.google.gson.annotations.SerializedName;
import com.torvira.baarnet.MyModel.OrderModel.GiftCardModel;

import java.util.ArrayList;

public class GetGiftCardListResponse extends ResponseEnhanced {

    @SerializedName("data")
    private ArrayList<GiftCardModel> data;

    public ArrayList<GiftCardModel> getData() {
        return data;
    }

    public void setData(ArrayList<GiftCardModel> data) {
        this.data = data;
    }
}
