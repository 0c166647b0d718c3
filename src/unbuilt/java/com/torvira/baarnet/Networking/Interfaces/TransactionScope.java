/*
 * Declares one Retrofit POST to the relative path "prepare" that sends a PrepareTransactionRequest
 * body and parses a PrepareTransactionResponse; nothing is sent until the Call runs.
 */
package com.torvira.baarnet.Networking.Interfaces;

import com.torvira.baarnet.MyModel.RequestModel.PrepareTransactionRequest;
import com.torvira.baarnet.MyModel.ResponseModel.PrepareTransactionResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface TransactionScope {

    @POST("prepare")
    Call<PrepareTransactionResponse> prepareTransaction(@Body PrepareTransactionRequest prepareTransactionRequest);

}
