/*
 * Gives the UI the support phone number from two sources: a local copy kept under the
 * "support_tel" preference key, and a server fetch through the option repository. setSupportTel
 * writes the same key that getSupportTelFromDataStore reads.
 */
package com.torvira.baarnet.viewModel.option

import androidx.lifecycle.ViewModel
import app.model.BaseServerResponse
import app.model.Option
import com.torvira.baarnet.data.remote.call.Result
import com.torvira.baarnet.data.repository.OptionRepository
import com.torvira.baarnet.data.repository.dataStore.PreferenceStore
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

@HiltViewModel
class OptionViewModel @Inject constructor(
    private val optionRepository: OptionRepository,
    private val dataStoreRepository: PreferenceStore,
) : ViewModel() {

    /**
     * Returns an empty string, not null, when no number has been stored yet.
     */
    suspend fun getSupportTelFromDataStore(): String {
        return dataStoreRepository.getString("support_tel") ?: ""
    }

    /**
     * Does not touch the preference store; saving the fetched number needs a separate
     * setSupportTel call.
     */
    fun getSupportTelFlow(): Flow<Result<BaseServerResponse<Option>>> = optionRepository.getSupportTel()

    suspend fun setSupportTel(tel: String) {
        dataStoreRepository.putString("support_tel", tel)
    }

}
