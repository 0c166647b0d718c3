/*
 * Writes each emitted string straight into the tracking activity's toolbar title text.
 */
package com.torvira.baarnet.ui.order.activity

import kotlinx.coroutines.flow.FlowCollector

class AddressTextCollector(
    private val activity: OrderTrackingActivity,
) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        activity.binding.toolbar.titleText.text = value

    }
}
