/*
 * Writes each amount emitted by the flow into the amount field as thousands-formatted digits
 * followed by the toman label.
 */
package com.torvira.baarnet.ui.invoice.activity

import com.torvira.baarnet.AppResources
import com.torvira.baarnet.util.formatThousands
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that updates the amountText whenever amount changes.
 */
class AmountTextCollector(private val activity: InvoiceActivity) : FlowCollector<Long> {
    suspend fun handleAmount(amount: Long) {
        InvoiceActivity.getBinding(activity).amountText.setText(
            "${formatThousands(amount)} ${activity.getString(AppResources.StringRes.toman)}"
        )
        // Runs after the text is set, so each emitted amount also triggers the activity's uncheck
        // request.
        InvoiceActivity.onUncheckRequested(activity)
    }

    override suspend fun emit(value: Long): Unit = handleAmount(value)
}
