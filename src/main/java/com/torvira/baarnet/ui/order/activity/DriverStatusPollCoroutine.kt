package com.torvira.baarnet.ui.order.activity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class DriverStatusPollCoroutine(
    private val activity: OrderTrackingActivity,
) {
    // Requests the driver status every 10 seconds while the scope is active
    suspend fun run(scope: CoroutineScope) {
        // The loop stops once the scope is cancelled. Cancellation during delay also ends it.
        while (scope.isActive) {
            activity.fetchDriverStatus()
            delay(10_000)
        }
    }
}
