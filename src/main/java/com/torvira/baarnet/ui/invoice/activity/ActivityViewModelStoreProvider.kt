/*
 * Each call returns the activity's view model store, so view models obtained through it are scoped
 * to the activity.
 */
package com.torvira.baarnet.ui.invoice.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStoreProvider(private val thisViewModels: ComponentActivity) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = thisViewModels.viewModelStore
}
