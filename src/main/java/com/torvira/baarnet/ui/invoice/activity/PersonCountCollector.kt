/*
 * Reflects emitted person counts on the notify switch.
 */
package com.torvira.baarnet.ui.invoice.activity

import com.torvira.baarnet.AppResources
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that updates the notify switch based on person count.
 */
class PersonCountCollector(private val activity: InvoiceActivity) : FlowCollector<String> {
    suspend fun handlePersonCount(count: String) {
        // An empty string or "0" counts as none. For example, "3" labels the switch with "3" plus
        // the person text and checks it, while "0" unchecks it and keeps the previous label.
        val hasPersons = count.isNotEmpty() && count != "0"

        if (hasPersons) {
            InvoiceActivity.getBinding(activity).notifySwitch.setText(
                "$count ${activity.getString(AppResources.StringRes.person)}"
            )
        }

        InvoiceActivity.getBinding(activity).notifySwitch.isChecked = hasPersons
    }

    override suspend fun emit(value: String): Unit = handlePersonCount(value)
}
