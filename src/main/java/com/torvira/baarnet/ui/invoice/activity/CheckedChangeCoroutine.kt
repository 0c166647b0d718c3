package com.torvira.baarnet.ui.invoice.activity

/**
 * Coroutine that calls the worker event logic on the ViewModel.
 */
suspend fun InvoiceActivity.checkedChangeWorker() {
    // Forwards the worker switch change to the invoice ViewModel.
    InvoiceActivity.getInvoiceViewModelOf(this)
        .setWorkerEvent()
}
