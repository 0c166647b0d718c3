package com.torvira.baarnet.ui.invoice.activity

/**
 * Coroutine that calls the suggest price logic on the ViewModel.
 */
suspend fun InvoiceActivity.suggestPrice() {
    // Forwards the suggest-price event to the invoice ViewModel.
    InvoiceActivity.getInvoiceViewModelOf(this).setSuggestPriceEvent()
}
