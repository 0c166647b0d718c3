/*
 * Calls the activity's showArrival only for true emissions; false values are ignored, so nothing
 * is undone when the flag drops.
 */
package com.torvira.baarnet.ui.order.activity

import kotlinx.coroutines.flow.FlowCollector

class ArrivalFlagCollector(
    private val activity: OrderTrackingActivity,
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        handleArrival(value)
    }

    private fun handleArrival(arrived: Boolean) {
        if (arrived) {
            activity.showArrival()
        }
    }
}
