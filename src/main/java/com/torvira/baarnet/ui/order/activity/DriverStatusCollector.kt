/*
 * Applies a successful driver-status response to the tracking screen; Loading, Error and non-200
 * results are ignored. The payload feeds the view model's rating, destination and status, then the
 * status list adapter, and finally the map is refit to the view model's markers.
 */
package com.torvira.baarnet.ui.order.activity

import com.torvira.baarnet.data.remote.call.Result
import kotlinx.coroutines.flow.FlowCollector
import app.model.BaseServerResponse
import app.model.GetDriverStatusResponse
import org.belrotro.common.model.LatLng

class DriverStatusCollector(
    private val activity: OrderTrackingActivity,
) : FlowCollector<Result<BaseServerResponse<GetDriverStatusResponse>>> {

    override suspend fun emit(value: Result<BaseServerResponse<GetDriverStatusResponse>>) {
        handleDriverStatus(value)
    }

    private fun handleDriverStatus(result: Result<BaseServerResponse<GetDriverStatusResponse>>): Unit =
        with(activity) {
            if (result is Result.Success && result.data.readResult() == 200) {
                // A null payload ends the handler here, leaving the view model, adapter and map as
                // they were.
                val observer = result.data.data ?: return
                viewModel.setRating(observer.number)
                viewModel.setDestinationLocation(LatLng(observer.lat, observer.lng))

                val lastStatus = observer.deliveryStatuses.firstOrNull()
                // setStatus runs only when the first entry's status differs from the current one,
                // so repeated responses with the same status don't call it again.
                if (lastStatus != null && lastStatus.status != viewModel.status.value)
                    viewModel.setStatus(lastStatus.status)

                driverStatusItemAdapter.items = observer.deliveryStatuses.toList()
                // This reads index 0 of the list just set, and is skipped when deliveryStatuses is
                // empty.
                if (driverStatusItemAdapter.items.isNotEmpty())
                    updateDriverStatus(driverStatusItemAdapter.items[0].status)

                mapFragment.fitMapToMarkers(viewModel.markers.value)
            }
        }
}
