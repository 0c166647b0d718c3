/*
 * Fetches the server's current app version as a flow from AppRepository. It also reads and writes
 * a first-run flag stored in PreferenceStore under the key "first_run_splash".
 */
package com.torvira.baarnet.viewModel.splash

import androidx.lifecycle.ViewModel
import com.torvira.baarnet.data.remote.call.Result
import com.torvira.baarnet.data.repository.AppRepository
import com.torvira.baarnet.data.repository.dataStore.PreferenceStore
import app.model.AppVersion
import app.model.BaseServerResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

@HiltViewModel
class SplashViewModel @Inject constructor(
    val appRepository: AppRepository,
    private val dataStoreRepository: PreferenceStore
) : ViewModel() {

    /**
     * Observes app version data
     */
    fun observeAppData(): Flow<Result<BaseServerResponse<AppVersion>>> = appRepository.getCurrentVersion()

    /**
     * A missing stored value counts as a first run, so this returns true until setFirstRun has
     * saved a value.
     */
    suspend fun getFirstRun(): Boolean = dataStoreRepository.getBoolean("first_run_splash") ?: true

    suspend fun setFirstRun(value: Boolean) = dataStoreRepository.putBoolean("first_run_splash", value)
}
