package com.torvira.baarnet.ui.invoice.activity

import android.view.View
import kotlinx.coroutines.delay
import app.model.GiftCard

/**
 * Waits 200 ms before hiding the pay button and showing the subtitle, then passes the card to the
 * view model.
 */
internal suspend fun InvoiceActivity.applyGiftCard(giftCard: GiftCard) = with(binding) {
    delay(200)
    // z0().s1() runs before the view changes and the card selection.
    z0().s1()
    binding.payButton.visibility=View.GONE
    subtitleText.visibility = View.VISIBLE
    invoiceViewModel.selectGiftCard(giftCard)
}
