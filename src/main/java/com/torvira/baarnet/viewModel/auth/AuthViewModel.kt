/*
 * Exposes the sign-up and OTP login calls of AuthRepository to the UI as flows of Result-wrapped
 * server responses, and reads or writes a few preference values through PreferenceStore. The
 * repository flows are handed back without being collected, so the caller decides when and in
 * which scope to collect them. Registration takes two calls: register, then verifyRegistration
 * with an id, the code and an FCM token.
 */
package com.torvira.baarnet.viewModel.auth

import androidx.lifecycle.ViewModel

import com.torvira.baarnet.data.remote.call.Result
import com.torvira.baarnet.data.repository.AuthRepository
import com.torvira.baarnet.data.repository.dataStore.PreferenceStore

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import app.model.BaseServerResponse
import app.model.LoginResponse
import app.model.SignupResponse

import kotlinx.coroutines.flow.Flow

@HiltViewModel
class AuthViewModel @Inject constructor(
    private val dataStoreRepository: PreferenceStore,
    private val authRepository: AuthRepository,
) : ViewModel() {

    var mobile = ""
    var fullName = ""
    var province = ""
    var fcmToken = ""
    var verifyCode = ""
    var referrerCode = ""
    var id = ""

    fun register(
        fullName: String,
        province: String,
        mobile: String,
        referrerCode: String? = null
    ): Flow<Result<BaseServerResponse<SignupResponse>>> {
        // A null referrerCode, the default, is passed on unchanged to the repository.
        return authRepository.signup(fullName, province, mobile, referrerCode)
    }

    fun verifyRegistration(
        id: String,
        verifyCode: String,
        fcmToken: String
    ): Flow<Result<BaseServerResponse<*>>> {
        return authRepository.signupVerify(id, verifyCode, fcmToken)
    }

    /**
     * Returns an empty string when no token has been stored yet.
     */
    suspend fun loadFcmToken(): String = dataStoreRepository.getString("fcm_token") ?: ""

    /**
     * A key that has never been written counts as a first run, so a fresh install yields true.
     */
    suspend fun isFirstRun(key: String): Boolean = dataStoreRepository.getBoolean(key) ?: true

    fun requestOtp(mobile: String): Flow<Result<BaseServerResponse<LoginResponse>>> = authRepository.login(mobile)

    fun verifyOtp(
        mobile: String,
        verifyCode: String,
        fcmToken: String
    ): Flow<Result<BaseServerResponse<*>>> = authRepository.loginVerify(mobile, verifyCode, fcmToken)

    suspend fun saveBoolean(key: String, value: Boolean) {
        dataStoreRepository.putBoolean(key, value)
    }

}
