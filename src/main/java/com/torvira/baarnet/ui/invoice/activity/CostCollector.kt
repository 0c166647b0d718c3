/*
 * Shows each emitted cost. While no gift card is set, it also derives the final cost from the view
 * model's order cost rather than from the emitted value.
 */
package com.torvira.baarnet.ui.invoice.activity

import kotlinx.coroutines.flow.FlowCollector

class CostCollector(private val activity: InvoiceActivity) : FlowCollector<Number> {
    override suspend fun emit(value: Number) {
        activity.showCost(value.toInt(), activity.binding.tvOrderCost)
        // For example, an order cost of 12345 gives 12345 + 1234 = 13579, which becomes 13000.
        if (activity.invoiceViewModel.giftCard.value == null) {
            // Order cost plus 10%, rounded down to a whole thousand
            activity.invoiceViewModel.setFinalCost(
                (activity.invoiceViewModel.orderCost.value + activity.invoiceViewModel.orderCost.value * 10 / 100) / 1000 * 1000
            )
        }
    }
}
