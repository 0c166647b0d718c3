/*
 * Maps each emitted status to an action: the RETURNED key calls showReturned, the SUCCESS key
 * calls the view model's showLoading, other values do nothing.
 */
package com.torvira.baarnet.ui.order.activity

import enums.OrderStatus
import kotlinx.coroutines.flow.FlowCollector

class ReturnedStatusCollector(
    private val activity: OrderTrackingActivity,
) : FlowCollector<Int> {

    override suspend fun emit(value: Int) {
        handleReturnedStatus(value)
    }

    private fun handleReturnedStatus(status: Int) {
        if (status == OrderStatus.RETURNED.key) {
            activity.showReturned()
        } else if (status == OrderStatus.SUCCESS.key) {
            activity.viewModel.showLoading()
        }
    }
}
