/*
 * Sends a free-text address query to a map search service through Retrofit and passes the result
 * to a callback. The query text is stored at construction and copied onto the response before
 * delivery, so the receiver can tell which query a result answers. The callback runs only for a
 * successful HTTP response whose body has a positive status. Any other outcome produces no call.
 */
package com.torvira.baarnet.Utils;

import android.app.Activity;
import android.content.Context;

import com.torvira.baarnet.Interfaces.OnCedarQueryGot;
import com.torvira.baarnet.MyModel.RequestModel.SearchRequest;
import com.torvira.baarnet.MyModel.ResponseModel.MapirQueryResponse;
import com.torvira.baarnet.Networking.HelperRetrofit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchTextAddress {
    private Context context;
    private String query;
    private OnCedarQueryGot onAddressGot;

    public SearchTextAddress(Context context, String query, OnCedarQueryGot callback) {
        this.context = context;
        onAddressGot = callback;
        this.query = query;
    }

    public void getAddress () {
        SearchRequest request = new SearchRequest();
        request.setText(query);
        // The context is cast to Activity, so an instance built with any other context type throws
        // ClassCastException here.
        new HelperRetrofit((Activity) context).getMapirScope(0)
                .queryAddress(request)
                .enqueue(new Callback<MapirQueryResponse>() {
                    @Override
                    public void onResponse(Call<MapirQueryResponse> call, final Response<MapirQueryResponse> response) {
                        if (response.isSuccessful()) {
                            MapirQueryResponse queryResponse = response.body();
                            if (response.body() != null && queryResponse != null) {
                                if (response.body().getStatus() > 0) {
                                    // The response is changed in place before it is handed over,
                                    // so it carries the exact text sent in the request.
                                    queryResponse.setQuery(query);
                                    onAddressGot.mapAddress(queryResponse);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<MapirQueryResponse> call, Throwable t) {

                    }
                });
    }
}
