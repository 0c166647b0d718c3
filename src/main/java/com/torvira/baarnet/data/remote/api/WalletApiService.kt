/*
 * Declares one Retrofit call that posts a charge request as a JsonObject to the transactions
 * prepare endpoint and returns ChargeRequestResponse.
 */
package com.torvira.baarnet.data.remote.api

import app.model.BaseServerResponse
import app.model.ChargeRequestResponse
import com.google.gson.JsonObject
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface WalletApiService {

    @POST("api/v1/transactions/prepare")
    suspend fun chargeRequest(
        @Body jsonObject: JsonObject,
    ): Response<BaseServerResponse<ChargeRequestResponse>>?

}
