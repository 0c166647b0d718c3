/*
 * Sends a driver rating for an order to the driver API as one JSON body, returning the reply as a
 * Flow of Result from the inherited safeCallRemote.
 */
package com.torvira.baarnet.data.repository

import app.model.BaseServerResponse
import app.model.DriverScoreResult
import com.google.gson.JsonObject
import com.torvira.baarnet.data.remote.api.DriverApiService
import com.torvira.baarnet.data.remote.call.Call
import com.torvira.baarnet.data.remote.call.Result
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class DriverRepository @Inject constructor(
    private val apiService: DriverApiService
) : Call() {



    /**
     * The order id goes under the key "orders_", the score under "rate" and the comment under
     * "rate_comment".
     */
    fun sendDriverScore(
        orderId: String,
        score: Int,
        comment: String
    ): Flow<Result<BaseServerResponse<DriverScoreResult>>> {
        return safeCallRemote {
            val batch = JsonObject().apply {
                addProperty("orders_", orderId)
                addProperty("rate", score)
                addProperty("rate_comment", comment)
            }
            apiService.sendDriverScore(batch)
        }
    }


}
