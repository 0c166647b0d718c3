/*
 * Asks the wallet API for a charge of the given amount, returning the reply as a Flow of Result
 * from the inherited safeCallRemote.
 */
package com.torvira.baarnet.data.repository

import app.model.BaseServerResponse
import app.model.ChargeRequestResponse
import com.google.gson.JsonObject
import com.torvira.baarnet.data.remote.api.WalletApiService
import com.torvira.baarnet.data.remote.call.Call
import com.torvira.baarnet.data.remote.call.Result
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class WalletRepository @Inject constructor(
    private val apiService: WalletApiService
) : Call() {


    fun chargeRequest(amount: Int): Flow<Result<BaseServerResponse<ChargeRequestResponse>>> {
        return safeCallRemote {
            // The "type" key is always "user" here, so only the amount varies between requests.
            val batch = JsonObject().apply {
                addProperty("amount", amount)
                addProperty("type", "user")
            }
            apiService.chargeRequest(batch)
        }
    }

}
