/*
 * Shows each emitted string in the footer field with its digits passed through toPersianDigits,
 * then triggers the activity's uncheck request.
 */
package com.torvira.baarnet.ui.invoice.activity

import com.torvira.baarnet.util.toPersianDigits
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that updates the footerText whenever formatted text changes.
 */
class FormattedTextCollector(private val activity: InvoiceActivity) : FlowCollector<String> {
    suspend fun handleText(text: String) {
        InvoiceActivity.getBinding(activity).footerText.setText(text.toPersianDigits())
        InvoiceActivity.onUncheckRequested(activity)
    }

    /**
     * Flow emissions go through handleText.
     */
    override suspend fun emit(value: String): Unit = handleText(value)
}
