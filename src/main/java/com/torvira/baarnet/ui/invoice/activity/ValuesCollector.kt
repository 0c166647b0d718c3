/*
 * Asks the activity for a price calculation on each emitted set of order inputs.
 */
package com.torvira.baarnet.ui.invoice.activity

import kotlinx.coroutines.flow.FlowCollector
import app.model.OrderCalculationInputs

/**
 * Collector that calls the price calculation logic.
 */
class ValuesCollector(private val activity: InvoiceActivity) :
    FlowCollector<OrderCalculationInputs> {
    suspend fun handleValues(values: OrderCalculationInputs) {
        // The emitted values are not read here; only the emission matters.
        InvoiceActivity.onCalculatePriceRequested(activity)
    }

    override suspend fun emit(value: OrderCalculationInputs): Unit = handleValues(value)
}
