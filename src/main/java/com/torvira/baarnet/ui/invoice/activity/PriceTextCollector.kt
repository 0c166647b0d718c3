/*
 * Builds the tvPrice text from the thousands-grouped absolute amount, a trailing minus for
 * negatives, and the toman string.
 */
package com.torvira.baarnet.ui.invoice.activity

import com.torvira.baarnet.R
import com.torvira.baarnet.util.formatThousands
import kotlinx.coroutines.flow.FlowCollector
import kotlin.math.abs

class PriceTextCollector(private val activity: InvoiceActivity) : FlowCollector<Number> {
    override suspend fun emit(value: Number) {
        // toInt truncates any fraction, so 1999.9 shows as 1999.
        val amount = value.toInt()
        val isNegative = amount < 0
        // For example, −1500 gives the formatted 1500, then "- ", then the toman string.
        val formatted = formatThousands(abs(amount))
        // The minus sign follows the number
        val text = (if (isNegative) "$formatted- " else "$formatted ") + activity.getString(R.string.toman)
        activity.binding.tvPrice.text = text
    }
}
