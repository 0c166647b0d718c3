/*
 * Declares one Retrofit call that posts a driver rating, built as a Gson JsonObject, to the order
 * rate endpoint and returns DriverScoreResult.
 */
package com.torvira.baarnet.data.remote.api

import app.model.BaseServerResponse
import app.model.DriverScoreResult
import com.google.gson.JsonObject
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface DriverApiService {

    @POST("api/v1/delivery/add_order_rate")
    suspend fun sendDriverScore(
        @Body jsonObject: JsonObject,
    ): Response<BaseServerResponse<DriverScoreResult>>?

}
