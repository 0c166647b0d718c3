package com.torvira.baarnet.data.repository

import auth.AppConstants
import auth.AuthTokenHolder
import com.google.gson.JsonObject
import com.torvira.baarnet.data.remote.api.UserApiService
import com.torvira.baarnet.data.remote.call.Call
import com.torvira.baarnet.data.remote.call.Result
import com.torvira.baarnet.data.remote.call.Result.Success
import com.torvira.baarnet.data.repository.dataStore.PreferenceStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import app.model.BaseServerResponse
import app.model.Client

public class UserRepository(
    private val apiService: UserApiService,
    private val preferenceStore: PreferenceStore
) : Call() {
    public fun getUserProfile(): Flow<Result<BaseServerResponse<Client>>> {
        // The flow is cold, so no request is made until it is collected, and each collector
        // triggers its own call.
        return flow {
            safeCallRemote {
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

    /**
     * The name saved on success is the argument given here, not a value read back from the
     * response.
     */
    public fun updateUserProfile(fullName: String, userId: String): Flow<Result<BaseServerResponse<Any>>> {
        return ProfileUpdateFlow(flow {
            safeCallRemote {
                val body=JsonObject().apply { addProperty("fullname",fullName) }
                apiService.updateProfile(body,userId)
            }.collect {
                emit(it)
            }
        }, this, fullName)
    }

    class ProfileUpdateFlow(private val flow: Flow<Result<BaseServerResponse<Any>>>,private val userRepository: UserRepository,private val fullName:String):
        Flow<Result<BaseServerResponse<Any>>> by flow{
        override suspend fun collect(collector: FlowCollector<Result<BaseServerResponse<Any>>>) {
            // Every collection wraps its own collector, so each collect of this flow repeats the
            // name write for each accepted result.
            flow.collect(ProfileUpdateCollector(collector,userRepository,fullName))
        }
        class ProfileUpdateCollector(private val collector: FlowCollector<Result<BaseServerResponse<Any>>>,private val userRepository: UserRepository,private val fullName:String):FlowCollector<Result<BaseServerResponse<Any>>>{
            override suspend fun emit(value: Result<BaseServerResponse<Any>>) {
                // Keep the stored full name in sync once the server accepts the update
                if (value is Result.Success && value.data.readResult() == 200){
                    userRepository.preferenceStore.putString("full_name",fullName)
                }
                // Forwarded after the store write, so a collector that reads the preference on
                // success already sees the new name; failures and non-200 results pass through
                // unchanged.
                collector.emit(value)
            }
        }
    }

    public fun logout(): Flow<Result<BaseServerResponse<Any>>> {
        return flow {
            safeCallRemote {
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

    /**
     * Sends the messaging token, so that the server can push this user's order events.
     */
    public fun registerFcmToken(token: String): Flow<Result<BaseServerResponse<Any>>> {
        return safeCallRemote {
            apiService.sendFcmTokenToServer(JsonObject().apply { addProperty("fcm_token", token) })
        }
    }

    /**
     * Keeps the sign-in token for later starts and hands it to the requests of this run.
     */
    public suspend fun saveToken(token: String) {
        preferenceStore.putString(AppConstants.USER_TOKEN_KEY, token)
        AuthTokenHolder.updateToken(token)
    }

    /**
     * The screens carry the mobile number and the sign-up id from the code request to its
     * verification, so no half-finished sign-in is stored and there is nothing to clear here.
     */
    public suspend fun clearPendingAuth() = Unit

    private suspend fun saveProfile(client: Client) {
        preferenceStore.putString(AppConstants.USER_ID_KEY,client.id)
        preferenceStore.putString(AppConstants.FULL_NAME_KEY,client.fullName)
        preferenceStore.putString(AppConstants.USER_MOBILE_KEY,client.mobile)
        preferenceStore.putString(AppConstants.CHARGE_KEY,client.charge)
    }

    /**
     * This removes all keys in these preferences, not only the profile entries.
     */
    public suspend fun clearCache() {
        preferenceStore.clear()
    }

    private suspend fun clearSession() {
        preferenceStore.putString(AppConstants.USER_TOKEN_KEY, "")
        AuthTokenHolder.updateToken("")
    }
}
