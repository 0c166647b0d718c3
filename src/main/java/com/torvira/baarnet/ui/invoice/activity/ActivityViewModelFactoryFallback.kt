/*
 * Works the same way as ActivityViewModelFactory: each call returns the activity's default view
 * model provider factory.
 */
package com.torvira.baarnet.ui.invoice.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class ActivityViewModelFactoryFallback(private val thisViewModels: ComponentActivity) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = thisViewModels.defaultViewModelProviderFactory
}
