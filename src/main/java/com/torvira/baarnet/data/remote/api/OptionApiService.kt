/*
 * Declares one Retrofit call that reads the support_tel option, wrapped in BaseServerResponse as
 * an Option.
 */
package com.torvira.baarnet.data.remote.api

import app.model.BaseServerResponse
import app.model.Option
import retrofit2.Response
import retrofit2.http.GET

interface OptionApiService {

    @GET("api/v1/options/support_tel")
    suspend fun getSupportTel(): Response<BaseServerResponse<Option>>?

}
