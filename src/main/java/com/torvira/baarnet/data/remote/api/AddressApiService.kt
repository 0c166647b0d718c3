/*
 * Declares the Retrofit calls for a user's favorite addresses: a paged list, saving one from a
 * Gson JsonObject body, and deleting one by numeric id. Each call returns a nullable Response
 * around BaseServerResponse, so callers check for null and success before reading data.
 */
package com.torvira.baarnet.data.remote.api

import app.model.BaseServerResponse
import app.model.FavoriteAddressResult
import app.model.GetFavoriteAddressResponse
import com.google.gson.JsonObject
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface AddressApiService {

    /**
     * Both index and count go into the URL path, so both are required.
     */
    @GET("api/v1/address/favorites/{index}/{count}")
    suspend fun getFavoriteAddresses(
        @Path("index") index: Int,
        @Path("count") count: Int,
    ): Response<BaseServerResponse<GetFavoriteAddressResponse>>?

    @POST("api/v1/address/favorites")
    suspend fun saveFavoriteAddress(
        @Body jsonObject: JsonObject,
    ): Response<BaseServerResponse<FavoriteAddressResult>>?

    @DELETE("api/v1/address/favorites/{id}")
    suspend fun deleteFavoriteAddresses(
        @Path("id") id: Int
    ): Response<BaseServerResponse<Any>>?

}
