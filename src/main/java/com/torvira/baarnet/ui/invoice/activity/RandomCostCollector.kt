/*
 * Shows each emitted cost in tvRandomCost only while the view model reports a random cost;
 * otherwise the value is dropped.
 */
package com.torvira.baarnet.ui.invoice.activity

import kotlinx.coroutines.flow.FlowCollector

class RandomCostCollector(private val activity: InvoiceActivity) : FlowCollector<Number> {
    override suspend fun emit(value: Number) {
        if (activity.invoiceViewModel.hasRandomCost()) {
            activity.showCost(value.toInt(), activity.binding.tvRandomCost)
        }
    }
}
