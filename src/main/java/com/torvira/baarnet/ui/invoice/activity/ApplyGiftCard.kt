package com.torvira.baarnet.ui.invoice.activity

import android.view.View
import kotlinx.coroutines.delay
import app.model.GiftCard

/**
 * Waits 200 ms before hiding the add-destination button and showing the subtitle, then passes the card to the
 * view model.
 */
internal suspend fun InvoiceActivity.applyGiftCard(giftCard: GiftCard) = with(binding) {
    delay(200)
    // The gift card list is popped before the view changes and the card selection.
    supportFragmentManager.popBackStack()
    binding.addDestinationButton.visibility=View.GONE
    subtitleText.visibility = View.VISIBLE
    invoiceViewModel.setGiftCard(giftCard)

}
