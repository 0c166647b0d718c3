/*
 * Declares Retrofit calls for gift cards: verifying a code sent in a JsonObject body, which
 * returns one GiftCard, and listing the user's cards.
 */
package com.torvira.baarnet.data.remote.api

import app.model.BaseServerResponse
import app.model.GiftCard
import com.google.gson.JsonObject
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface GiftApiService {

    @POST("api/v1/user/giftcards/verify")
    suspend fun verifyGiftCode(
        @Body jsonObject: JsonObject,
    ): Response<BaseServerResponse<GiftCard>>?

    @GET("api/v1/user/giftcards")
    suspend fun getGitCards(
    ): Response<BaseServerResponse<List<GiftCard>>>?

}
