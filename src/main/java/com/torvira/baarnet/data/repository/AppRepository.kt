/*
 * Fetches the current app version from the app API, wrapped by the inherited safeCallRemote into a
 * Flow of Result around the server response.
 */
package com.torvira.baarnet.data.repository

import app.model.AppVersion
import app.model.BaseServerResponse
import com.torvira.baarnet.data.remote.api.AppApiService
import com.torvira.baarnet.data.remote.call.Call
import com.torvira.baarnet.data.remote.call.Result
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class AppRepository @Inject constructor(
    private val apiService: AppApiService
) : Call() {


    fun getCurrentVersion(): Flow<Result<BaseServerResponse<AppVersion>>> {
        return safeCallRemote {
            apiService.getCurrentVersion()
        }
    }
}
