/*
 * Fetches the support telephone option from OptionApiService through safeCallRemote of the Call
 * base, so callers receive the server response as a Result inside a Flow.
 */
package com.torvira.baarnet.data.repository

import app.model.BaseServerResponse
import app.model.Option
import com.torvira.baarnet.data.remote.api.OptionApiService
import com.torvira.baarnet.data.remote.call.Call
import com.torvira.baarnet.data.remote.call.Result
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class OptionRepository @Inject constructor(
    private val apiService: OptionApiService
): Call() {

    fun getSupportTel(
    ) : Flow<Result<BaseServerResponse<Option>>> =
        safeCallRemote {
            apiService.getSupportTel()
        }

}
