/*
 * Shows the rating dialog only when the emitted status matches either of two delivery-event keys
 * and the view model's rating differs from the OrderStatus SUCCESS key; other emissions are
 * ignored.
 */
package com.torvira.baarnet.ui.order.activity

import enums.DeliveryEvent
import enums.OrderStatus
import kotlinx.coroutines.flow.FlowCollector

class StatusCollector(
    private val activity: OrderTrackingActivity,
) : FlowCollector<Int> {

    override suspend fun emit(value: Int) {
        handleStatus(value)
    }

    private fun handleStatus(status: Int) {
        if (
            (status == DeliveryEvent.LOAD_WAS_UNLOADED.key ||
                    status == DeliveryEvent.DELIVERED_CARGO_TO_ORIGIN.key)
            && activity.viewModel.rating.value != OrderStatus.SUCCESS.key
        ) {
            activity.showRatingDialog()
        }
    }
}
