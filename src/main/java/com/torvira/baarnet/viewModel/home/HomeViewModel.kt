/*
 * Reads and writes boolean flags in the preference store and sends two AppMetrica events. Each
 * event carries the stored user_mobile value inside a small JSON string. The methods suspend
 * because the store calls do.
 */
package com.torvira.baarnet.viewModel.home

import androidx.lifecycle.ViewModel
import com.torvira.baarnet.data.repository.dataStore.PreferenceStore
import com.yandex.metrica.YandexMetrica
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class HomeViewModel @Inject constructor(
    val dataStoreRepository: PreferenceStore,
) : ViewModel() {
    /**
     * A null from the store is read as true, so callers see a first run until a stored value comes
     * back.
     */
    suspend fun getFirstRun(key: String): Boolean {
        return dataStoreRepository.getBoolean(key) ?: true
    }

    suspend fun setFlag(key: String, value: Boolean) {
        dataStoreRepository.putBoolean(key, value)
    }

    suspend fun setHomeEvent() {
        val mobile = dataStoreRepository.getString("user_mobile")
        // The mobile value is inserted as is; if the store returns null, the attribute becomes the
        // text null.
        val event = """{"mobile" : "$mobile"}"""
        YandexMetrica.reportEvent("homeEvent", event)
    }

    suspend fun setNewOrderEvent() {
        val mobile = dataStoreRepository.getString("user_mobile")
        val event = """{"mobile" : "$mobile"}"""
        YandexMetrica.reportEvent("newOrderEvent", event)
    }

}
