/*
 * Declares one Retrofit POST to "add_order_rate" that sends a RatingRequest body and parses the
 * reply as ResponseEnhanced.
 */
package com.torvira.baarnet.Networking.Interfaces;

import com.torvira.baarnet.MyModel.RequestModel.RatingRequest;
import com.torvira.baarnet.MyModel.ResponseModel.ResponseEnhanced;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface RatingScope {

    @POST("add_order_rate")
    Call<ResponseEnhanced> rate(@Body RatingRequest ratingRequest);

}
