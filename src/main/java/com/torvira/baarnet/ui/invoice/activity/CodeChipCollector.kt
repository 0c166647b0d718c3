/*
 * Puts a non-empty code on the code chip and checks the chip; an empty string leaves the chip
 * unchanged.
 */
package com.torvira.baarnet.ui.invoice.activity

import kotlinx.coroutines.flow.FlowCollector

class CodeChipCollector(private val activity: InvoiceActivity) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        if (value.isNotEmpty()) {
            activity.binding.codeChip.text = value
            activity.binding.codeChip.isChecked = true
        }
    }
}
