/*
 * Declares Retrofit calls for the user: reading the profile, updating it from a JsonObject by
 * userId, logging out, and sending the FCM push token. Every call returns a nullable Response
 * around BaseServerResponse.
 */
package com.torvira.baarnet.data.remote.api

import app.model.BaseServerResponse
import app.model.Client
import com.google.gson.JsonObject
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface UserApiService {

    /**
     * The requested fields are fixed in the path as a comma-separated list, so adding a field
     * means changing this path.
     */
    @GET("api/v1/me/charge,fullname,mobile,image_url,email,id")
    suspend fun getProfile(): Response<BaseServerResponse<Client>>?

    @POST("api/v1/logout")
    suspend fun logout(): Response<BaseServerResponse<Any>>?

    @PUT("api/v1/users/{userId}")
    suspend fun updateProfile(
        @Body jsonObject: JsonObject,
        @Path("userId") userId: String
    ): Response<BaseServerResponse<Any>>?

    @POST("api/v1/user/fcm_token")
    suspend fun sendFcmTokenToServer(
        @Body jsonObject: JsonObject
    ): Response<BaseServerResponse<Any>>?

}
