/*
 * Reads the list of gift cards and checks a single gift code against the gift API, each call
 * returning a Flow of Result from the inherited safeCallRemote.
 */
package com.torvira.baarnet.data.repository

import app.model.BaseServerResponse
import app.model.GiftCard
import com.google.gson.JsonObject
import com.torvira.baarnet.data.remote.api.GiftApiService
import com.torvira.baarnet.data.remote.call.Call
import com.torvira.baarnet.data.remote.call.Result
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GiftCardRepository @Inject constructor(
    private val apiService: GiftApiService
) : Call() {

    fun getGiftCards(): Flow<Result<BaseServerResponse<List<GiftCard>>>> {
        return safeCallRemote {
            apiService.getGitCards()
        }
    }

    /**
     * The code is sent unchanged as the only property, "code", of the JSON body.
     */
    fun verifyGiftCode(code: String): Flow<Result<BaseServerResponse<GiftCard>>> {
        return safeCallRemote {
            val batch = JsonObject().apply {
                addProperty("code",code)
            }
            apiService.verifyGiftCode(batch)
        }
    }
}
