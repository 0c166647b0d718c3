/*
 * When a gift card is set, the final cost becomes the plain order cost and the remaining cost
 * becomes the order cost minus the card amount; a null card changes nothing.
 */
package com.torvira.baarnet.ui.invoice.activity

import kotlinx.coroutines.flow.FlowCollector
import app.model.GiftCard

class GiftCardBalanceCollector(private val activity: InvoiceActivity) : FlowCollector<GiftCard?> {
    override suspend fun emit(value: GiftCard?) {
        if (value != null) {
            activity.invoiceViewModel.setFinalCost(activity.invoiceViewModel.orderCost.value)
            // This can go negative, for example 5000 − 8000 = −3000.
            activity.invoiceViewModel.setRemainingCost(activity.invoiceViewModel.orderCost.value - value.amount)
        }
    }
}
