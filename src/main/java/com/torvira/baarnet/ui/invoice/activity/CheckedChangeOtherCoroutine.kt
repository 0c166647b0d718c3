package com.torvira.baarnet.ui.invoice.activity

/**
 * Coroutine that calls the reservation event logic on the ViewModel.
 */
suspend fun InvoiceActivity.checkedChangeReservation() {
    // Forwards the reservation switch change to the invoice ViewModel.
    InvoiceActivity.getInvoiceViewModelOf(this)
        .setReservationEvent()
}
