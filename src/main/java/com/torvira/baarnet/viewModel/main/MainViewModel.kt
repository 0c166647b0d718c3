/*
 * Holds UI flags for the drawer, the sheet, a required update and the intro as read-only
 * StateFlows that the setters overwrite, and wraps a PreferenceStore for boolean flags and a saved
 * order id. Each report method reads the stored mobile number from that store before sending a
 * YandexMetrica event, which is why all of them suspend.
 */
package com.torvira.baarnet.viewModel.main

import androidx.lifecycle.ViewModel
import com.torvira.baarnet.data.repository.dataStore.PreferenceStore
import com.yandex.metrica.YandexMetrica
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@HiltViewModel
class MainViewModel @Inject constructor(
    val dataStoreRepository: PreferenceStore
) : ViewModel() {
    /**
     * Each private MutableStateFlow is exposed below through a StateFlow-typed property, so
     * outside code can observe it but only these setters can change it.
     */
    private val _drawerOpen = MutableStateFlow(false)
    private val _sheetOpen = MutableStateFlow(false)
    private val _updateRequired = MutableStateFlow(false)
    private val _introShown = MutableStateFlow(false)


    val drawerOpen: StateFlow<Boolean> = _drawerOpen
    val sheetOpen: StateFlow<Boolean> = _sheetOpen
    val updateRequired: StateFlow<Boolean> = _updateRequired
    val introShown: StateFlow<Boolean> = _introShown

    fun setDrawerOpen(open: Boolean) {
        _drawerOpen.value = open
    }

    fun setSheetOpen(open: Boolean) {
        _sheetOpen.value = open
    }
    /**
     * A key that was never written reads as null and is treated as true, so a fresh install counts
     * as a first run until savePreference stores false under that key.
     */
    suspend fun getFirstRun(key: String): Boolean {
        val result = dataStoreRepository.getBoolean(key)
        return result ?: true
    }

    fun setUpdateRequired(update: Boolean) {
        _updateRequired.value = update
    }
    fun setIntroShown(shown: Boolean) {
        _introShown.value = shown
    }
    suspend fun savePreference(key: String, value: Boolean) {
        dataStoreRepository.putBoolean(key,value)
    }

    /**
     * Falls back to an empty string when no order id is saved under this key.
     */
    suspend fun getOrderId(): String {
        val result = dataStoreRepository.getString("searching_order_id")
        return result ?: ""
    }

    /**
     * The payload is a hand-built JSON string; if no mobile is stored, Kotlin's string template
     * inserts the text null.
     */
    suspend fun reportServicesReportEvent() {
        YandexMetrica.reportEvent(
            "servicesReportEvent",
            "{\"mobile\" : \"${dataStoreRepository.getString("user_mobile")}\"}"
        )
    }

    suspend fun reportNotificationsReceivedEvent() {
        YandexMetrica.reportEvent(
            "notificationsReceivedEvent",
            "{\"mobile\" : \"${dataStoreRepository.getString("user_mobile")}\"}"
        )
    }

    suspend fun reportSupportEvent() {
        YandexMetrica.reportEvent(
            "supportEvent",
            "{\"mobile\" : \"${dataStoreRepository.getString("user_mobile")}\"}"
        )
    }

    suspend fun reportTermsEvent() {
        YandexMetrica.reportEvent(
            "termsAndConditionsEvent",
            "{\"mobile\" : \"${dataStoreRepository.getString("user_mobile")}\"}"
        )
    }

    suspend fun reportIncreaseCreditEvent() {
        YandexMetrica.reportEvent(
            "increaseCreditEvent",
            "{\"mobile\" : \"${dataStoreRepository.getString("user_mobile")}\"}"
        )
    }

}
