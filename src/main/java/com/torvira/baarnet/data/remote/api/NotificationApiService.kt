/*
 * Declares one Retrofit call that reads the user's internal notifications one page at a time.
 */
package com.torvira.baarnet.data.remote.api

import app.model.BaseServerResponse
import app.model.Notification
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface NotificationApiService {

    /**
     * The Response is not nullable here, and perPage and page are sent as the query parameters
     * perpage and page.
     */
    @GET("api/v1/notifications/internal/user")
    suspend fun getInternalNotifications(
        @Query("perpage") perPage: Int,
        @Query("page") page: Int
    ): Response<BaseServerResponse<List<Notification>>>

}
