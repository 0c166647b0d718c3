/*
 * Passes through UserRepository flows for logout, profile update and profile fetch, and reads
 * stored user fields from PreferenceStore. Each field getter returns an empty string when its key
 * is missing. The flow from observeUserData comes from userRepository.logout().
 */
package com.torvira.baarnet.viewModel.user

import androidx.lifecycle.ViewModel
import app.model.BaseServerResponse
import app.model.Client
import auth.AuthTokenHolder
import com.torvira.baarnet.data.remote.call.Result
import com.torvira.baarnet.data.repository.UserRepository
import com.torvira.baarnet.data.repository.dataStore.PreferenceStore
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

@HiltViewModel
class UserViewModel @Inject constructor(
    val userRepository: UserRepository,
    val dataStoreRepository: PreferenceStore
) : ViewModel() {

    suspend fun clearToken() {
        // The stored token and the in-memory AuthTokenHolder token are both blanked, so the saved
        // and in-memory copies agree after clearing.
        dataStoreRepository.putString("user_token", "")
        AuthTokenHolder.updateToken("")
    }
    /**
     * Observes user data
     */
    fun observeUserData(): Flow<Result<BaseServerResponse<Any>>> = userRepository.logout()


    /**
     * Updates user profile
     */
    fun updateUserProfile(fullName: String, userId: String): Flow<Result<BaseServerResponse<Any>>> = userRepository.updateUserProfile(fullName, userId)

    /**
     * Fetches user profile from the server.
     */
    fun observeUserProfile(): Flow<Result<BaseServerResponse<Client>>> = userRepository.getUserProfile()

    suspend fun setUserCharge(charge: String) = dataStoreRepository.putString("charge", charge)

    /**
     * The charge is kept as a string; before setUserCharge has run, this returns an empty string.
     */
    suspend fun getUserCharge() = dataStoreRepository.getString("charge") ?: ""

    suspend fun getUserId() = dataStoreRepository.getString("user_id") ?: ""

    suspend fun getUserMobile() = dataStoreRepository.getString("user_mobile") ?: ""

    suspend fun getUserFullName() = dataStoreRepository.getString("full_name") ?: ""
}
