/*
 * Declares Retrofit requests for a reverse lookup by latitude and longitude and for a GET on a
 * caller-built URL parsed as MapirDirectionResponse. It also has two autocomplete searches that
 * post the same SearchRequest to different paths and parse different response types.
 */
package com.torvira.baarnet.Networking.Interfaces;

import com.torvira.baarnet.MyModel.RequestModel.SearchRequest;
import com.torvira.baarnet.MyModel.ResponseModel.MapirDirectionResponse;
import com.torvira.baarnet.MyModel.ResponseModel.MapirQueryResponse;
import com.torvira.baarnet.MyModel.ResponseModel.MapirQueryResponseV2;
import com.torvira.baarnet.MyModel.ResponseModel.MapirResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface MapirScope {
    @GET("reverse")
    Call<MapirResponse> getAddress(@Query("lat") String lat,
                                   @Query("lon") String lon);

    @GET
    Call<MapirDirectionResponse> snapToPlace(@Url String url);

    /**
     * Only this search sets the JSON Content-Type header in the interface; the search/autocomplete
     * variant below sets none here.
     */
    @POST("search/v2/autocomplete")
    @Headers({"Content-Type: application/json"})
    Call<MapirQueryResponseV2> queryAddress2(@Body SearchRequest request);

    @POST("search/autocomplete")
    Call<MapirQueryResponse> queryAddress(@Body SearchRequest request);

}
