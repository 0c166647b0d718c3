/*
 * Declares one Retrofit call that fetches the current Android user app version inside the
 * BaseServerResponse envelope.
 */
package com.torvira.baarnet.data.remote.api

import app.model.AppVersion
import app.model.BaseServerResponse
import retrofit2.Response
import retrofit2.http.GET

interface AppApiService {

    @GET("api/v1/vc/current_version/android_user")
    suspend fun getCurrentVersion(): Response<BaseServerResponse<AppVersion>>?

}
