package com.torvira.baarnet.ui.order.activity

class OnClickRefreshCoroutine(
    private val activity: OrderTrackingActivity,
) {
    suspend fun run() {
        activity.viewModel.setTrackingEvent()
    }
}
