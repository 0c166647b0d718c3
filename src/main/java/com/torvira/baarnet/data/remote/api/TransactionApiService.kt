/*
 * Declares one Retrofit call that fetches a list of Transaction records, with an integer index
 * placed in the path.
 */
package com.torvira.baarnet.data.remote.api

import app.model.BaseServerResponse
import app.model.Transaction
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface TransactionApiService {

    @GET("api/v1/transactions/{index}")
    suspend fun getTransactions(
        @Path("index") index: Int
    ): Response<BaseServerResponse<List<Transaction>>>?

}
