/*
 * Zero-argument function object that returns the owner's ViewModelStore when invoked.
 */
package com.torvira.baarnet.ui.invoice.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

/**
 * Supplies the ViewModelStore of the owning activity.
 */
class ViewModelStoreSupplier(private val owner: ComponentActivity) : Lambda<ViewModelStore>(0),
    () -> ViewModelStore {
    /**
     * Reads the store at call time, not at construction.
     */
    override fun invoke(): ViewModelStore = owner.viewModelStore
}
