/*
 * Declares one Retrofit GET with no parameters on the path "support_tel", parsed as
 * OptionsResponse.
 */
package com.torvira.baarnet.Networking.Interfaces;

import com.torvira.baarnet.MyModel.ResponseModel.OptionsResponse;

import retrofit2.Call;
import retrofit2.http.GET;

public interface OptionsScope {
    @GET("support_tel")
    Call<OptionsResponse> getSupportTell();
}
