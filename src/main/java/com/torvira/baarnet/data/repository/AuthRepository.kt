/*
 * Sends mobile login and signup requests and turns their verification replies into a stored
 * session. login and signup each wrap a single API call in safeCallRemote and return that flow.
 * loginVerify and signupVerify post the code, FCM token and device type. On a successful reply
 * with result code 200 and data, they store the token, clear the pending auth state and switch to
 * UserRepository's profile flow. Any other reply is emitted unchanged, so callers get either the
 * verify response or the profile result through one flow.
 */
package com.torvira.baarnet.data.repository

import app.model.BaseServerResponse
import app.model.LoginResponse
import app.model.SignupResponse
import com.google.gson.JsonObject
import com.torvira.baarnet.data.remote.api.AuthApiService
import com.torvira.baarnet.data.remote.call.Call
import com.torvira.baarnet.data.remote.call.Result
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf

class AuthRepository @Inject constructor(
    private val authApiService: AuthApiService,
    private val userRepository: UserRepository
): Call() {

    /**
     * The request body is a JSON object with a single "mobile" key.
     */
    fun login(mobile: String): Flow<Result<BaseServerResponse<LoginResponse>>> {
        return safeCallRemote{
            val map = JsonObject()
            map.addProperty("mobile", mobile)
            authApiService.login(map)
        }
    }

    fun loginVerify(
        mobile: String,
        verifyCode: String,
        fcmToken: String
    ): Flow<Result<BaseServerResponse<*>>> = flow {

        val call = safeCallRemote {
            authApiService.loginVerify(
                JsonObject().apply {
                    addProperty("mobile", mobile)
                    addProperty("verify_code", verifyCode)
                    addProperty("fcm_token", fcmToken)
                    addProperty("device_type", "android")
                }
            )
        }

        // flatMapLatest starts a new inner flow for each result and cancels the previous one. For
        // example, a Success whose readResult is 401 takes the second branch and is emitted as it
        // is.
        call.flatMapLatest { result ->
            when {
                result !is Result.Success -> flowOf(result)
                result.data.readResult() != 200 -> flowOf(result)

                else -> {
                    val verify = result.data.readData()
                        ?: return@flatMapLatest flowOf(result)

                    // save token & clear pending
                    userRepository.saveToken(verify.token)
                    // The token is saved before this and before the profile flow is requested. If
                    // getUserProfile returns null, the verify response is emitted instead.
                    userRepository.clearPendingAuth()

                    // now call user profile
                    userRepository.getUserProfile()
                        ?: flowOf(result)
                }
            }
        }.collect { emit(it) }
    }

    fun signup(fullName: String, province: String, mobile: String, referrerCode: String?)
    : Flow<Result<BaseServerResponse<SignupResponse>>>{
        return safeCallRemote{
            val map = JsonObject()
            map.addProperty("mobile", mobile)
            map.addProperty("fullname", fullName)
            map.addProperty("province", province)
            // referrerCode may be null. Gson's addProperty then stores a JSON null, so the key is
            // still sent.
            map.addProperty("referrer_code", referrerCode)

            authApiService.signup(map)
        }
    }

    /**
     * Follows the same steps as loginVerify, but identifies the pending signup by id rather than
     * by mobile.
     */
    fun  signupVerify(id: String, verifyCode: String, fcmToken: String): Flow<Result<BaseServerResponse<*>>> = flow{

        val call = safeCallRemote {
            authApiService.signupVerify(
                JsonObject().apply {
                    addProperty("id", id)
                    addProperty("verify_code", verifyCode)
                    addProperty("fcm_token", fcmToken)
                    addProperty("device_type", "android")
                }
            )
        }

        call.flatMapLatest { result ->
            when {
                result !is Result.Success -> flowOf(result)
                // A Success result alone is not enough: the body's own result code must be 200
                // before the token is read.
                result.data.readResult() != 200 -> flowOf(result)

                else -> {
                    val verify = result.data.readData()
                        ?: return@flatMapLatest flowOf(result)

                    // save token & clear pending
                    userRepository.saveToken(verify.token)
                    userRepository.clearPendingAuth()

                    // now call user profile
                    userRepository.getUserProfile()
                        ?: flowOf(result)
                }
            }
        }.collect { emit(it) }

    }
}
