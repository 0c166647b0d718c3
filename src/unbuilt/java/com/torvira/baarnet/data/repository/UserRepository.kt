package com.torvira.baarnet.data.repository

import android.content.SharedPreferences
import androidx.core.content.edit
import com.google.gson.JsonObject
import com.torvira.baarnet.data.remote.api.UserApiService
import com.torvira.baarnet.data.remote.call.Result
import com.torvira.baarnet.data.remote.call.Result.Success
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import app.model.BaseServerResponse
import app.model.Client

public class UserRepository(
    private val apiService: UserApiService,
    private val prefs: SharedPreferences
) {
    public fun getProfile(): Flow<Result<BaseServerResponse<Client>>> {
        // The flow is cold, so no request is made until it is collected, and each collector
        // triggers its own call.
        return flow {
            safeApiCall {
                apiService.getProfile()
            }.map { value ->
                // keep the profile locally when the server accepted the request
                if (value is Success) {
                    // Failed results and non-200 responses pass through unchanged and leave the
                    // stored profile as it was.
                    if (value.data.readResult()==200) {
                        val profile=value.data.readData()
                        if (profile!=null) {
                            saveProfile(profile)
                        }
                    }
                }
                value
            }.collect {
                emit(it)
            }
        }
    }

    public fun updateProfile(userId: String, fullName: String): Flow<Result<BaseServerResponse<Any>>> {
        return flow {
            safeApiCall {
                val body=JsonObject().apply { addProperty("fullname",fullName) }
                apiService.updateProfile(body,userId)
            }.collect {
                emit(it)
            }
        }
    }

    public fun logout(): Flow<Result<BaseServerResponse<Any>>> {
        return flow {
            safeApiCall {
                apiService.logout()
            }.map { value ->
                // drop the local session once the server confirmed the logout
                if (value is Success && value.data.readResult()==200) {
                    // clearCache then wipes every preference, including the token, so after a
                    // confirmed logout no stored key remains.
                    clearSession()
                    clearCache()
                }
                value
            }.collect {
                emit(it)
            }
        }
    }

    private suspend fun saveProfile(client: Client) {
        prefs.edit {
            putString(Constant.PREF_USER_ID,client.userid)
            // A null name or contact stores null, which SharedPreferences treats as removing that
            // key, so a stale value is not kept.
            putString(Constant.PREF_USER_NAME,client.name?.fullname)
            putString(Constant.PREF_USER_PHONE,client.contact?.phone)
        }
    }

    /**
     * This removes all keys in these preferences, not only the profile entries.
     */
    public suspend fun clearCache() {
        prefs.edit {
            clear()
        }
    }

    private suspend fun clearSession() {
        prefs.edit {
            remove(Constant.PREF_TOKEN)
            apply()
        }
    }
}
