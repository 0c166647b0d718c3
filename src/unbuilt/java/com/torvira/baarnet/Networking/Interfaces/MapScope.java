/*
 * Declares one Retrofit POST to the relative path "price", which sends a
 * CalculateOrderPriceRequest body and parses a CalculateOrderPriceResponse.
 */
package com.torvira.baarnet.Networking.Interfaces;

import com.torvira.baarnet.MyModel.RequestModel.CalculateOrderPriceRequest;
import com.torvira.baarnet.MyModel.ResponseModel.CalculateOrderPriceResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface MapScope {
    @POST("price")
    Call<CalculateOrderPriceResponse> calculateOrderPrice(@Body CalculateOrderPriceRequest request);
}
