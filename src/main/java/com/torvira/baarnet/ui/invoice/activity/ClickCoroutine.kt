package com.torvira.baarnet.ui.invoice.activity

/**
 * Coroutine that calls the cargo value event logic on the ViewModel.
 */
suspend fun InvoiceActivity.clickCargoValue() {
    // Forwards the cargo value click to the invoice ViewModel.
    InvoiceActivity.getInvoiceViewModelOf(this)
        .setCargoValueEvent()
}
