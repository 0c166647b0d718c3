/*
 * Shows the discount text after toPersianDigits converts its digits, then refreshes the invoice.
 */
package com.torvira.baarnet.ui.invoice.activity

import com.torvira.baarnet.util.toPersianDigits
import kotlinx.coroutines.flow.FlowCollector

class DiscountTextCollector(private val activity: InvoiceActivity) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        activity.binding.tvDiscount.text = value.toPersianDigits()
        activity.refreshInvoice()
    }
}
