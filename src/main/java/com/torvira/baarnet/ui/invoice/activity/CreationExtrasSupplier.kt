package com.torvira.baarnet.ui.invoice.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

/**
 * Supplies the ViewModel creation extras, falling back to the owner's defaults.
 */
class CreationExtrasSupplier(
    private val extrasProducer: (() -> CreationExtras)?,
    private val owner: ComponentActivity
) : Lambda<CreationExtras>(0),
    () -> CreationExtras {
    /**
     * A supplied producer always wins; the activity's default extras are used only when no
     * producer was given.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: owner.defaultViewModelCreationExtras
}
