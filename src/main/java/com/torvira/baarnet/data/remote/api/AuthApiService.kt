/*
 * Declares the Retrofit login and signup calls, and each one posts a free-form Gson JsonObject, so
 * its fields are not checked at compile time. Login and signup each have a first call and a verify
 * call, and both verify calls return VerifyResponse.
 */
package com.torvira.baarnet.data.remote.api

import app.model.BaseServerResponse
import app.model.LoginResponse
import app.model.SignupResponse
import app.model.VerifyResponse
import com.google.gson.JsonObject
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface AuthApiService {

    @POST("api/v1/login")
    suspend fun login(
        @Body jsonObject: JsonObject,
    ): Response<BaseServerResponse<LoginResponse>>?

    @POST("api/v1/login/verify")
    suspend fun loginVerify(
        @Body jsonObject: JsonObject,
    ): Response<BaseServerResponse<VerifyResponse>>?

    @POST("api/v1/signup/temp")
    suspend fun signup(
        @Body jsonObject: JsonObject,
    ): Response<BaseServerResponse<SignupResponse>>?

    @POST("api/v1/signup")
    suspend fun signupVerify(
        @Body jsonObject: JsonObject,
    ): Response<BaseServerResponse<VerifyResponse>>?

}
