/*
 * Looks up a text address for one LatLng through MapirScope's reverse request and reports it to an
 * OnLocationAddressGot listener. The constructor stores the context, the point and the listener.
 * getAddress builds the client, enqueues the request and passes the listener either the compact
 * address or an empty string.
 */
package com.torvira.baarnet.Utils;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.maps.model.LatLng;
import com.torvira.baarnet.Interfaces.OnLocationAddressGot;
import com.torvira.baarnet.MyModel.ResponseModel.MapirResponse;
import com.torvira.baarnet.Networking.HelperRetrofit;
import com.torvira.baarnet.Networking.Interfaces.MapirScope;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetLocationAddress {

    private Context context;
    private LatLng latLng;
    private OnLocationAddressGot onAddressGot;

    public GetLocationAddress(Context context, LatLng latLng, OnLocationAddressGot onAddressGot) {
        this.context = context;
        this.latLng = latLng;
        this.onAddressGot = onAddressGot;
    }

    private Callback<MapirResponse> responseCallback;

    public void getAddress() {
        // The context is cast to Activity, so passing a Context that is not an Activity throws
        // ClassCastException here.
        HelperRetrofit helperRetrofit = new HelperRetrofit((Activity) context);
        MapirScope mapirScope = helperRetrofit.getMapirScope(0);
        // The coordinates become strings by concatenation; for example, latitude 35.7 is sent as
        // "35.7".
        mapirScope.getAddress(latLng.latitude + "", latLng.longitude + "").enqueue(responseCallback = new Callback<MapirResponse>() {
            @Override
            public void onResponse(Call<MapirResponse> call, final Response<MapirResponse> response) {
                if (response.isSuccessful()) {
                    MapirResponse mapirResponse = response.body();
                    // A successful reply with a null body makes no listener call from this
                    // callback.
                    if (mapirResponse != null) {
                        if (mapirResponse.getStatus() == 200) {
                            String address = mapirResponse.getAddress_compact();
                            onAddressGot.locationAddress(address, latLng);
                        } else {
                            onAddressGot.locationAddress("", latLng);
                        }
                    }
                } else {
                    onAddressGot.locationAddress("", latLng);
                }
            }

            @Override
            public void onFailure(Call<MapirResponse> call, Throwable t) {
                onAddressGot.locationAddress("", latLng);
            }
        });

        // This runs right after enqueue and before the reply, so the listener always gets an empty
        // address first and may get a second call when the request finishes.
        onAddressGot.locationAddress("", latLng);
    }
}
