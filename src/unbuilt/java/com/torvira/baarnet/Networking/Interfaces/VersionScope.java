/*
 * Declares one Retrofit GET with no parameters on the path "android_user", parsed as
 * GetCurrentVersionResponse.
 */
package com.torvira.baarnet.Networking.Interfaces;

import com.torvira.baarnet.MyModel.ResponseModel.GetCurrentVersionResponse;

import retrofit2.Call;
import retrofit2.http.GET;

public interface VersionScope {

    @GET("android_user")
    Call<GetCurrentVersionResponse> getCurrentVersion();

}
