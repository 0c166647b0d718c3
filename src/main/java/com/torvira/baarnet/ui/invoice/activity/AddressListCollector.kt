/*
 * Handles each new address list. It fills the address adapter and splits the list in the view
 * model into an origin and destinations. It then shows or hides the add-destination button and
 * picks a marker icon for each position. The destinations, the origin and its "lat,lng" string are
 * all set before refreshInvoice runs, so the invoice sees every new value.
 */
package com.torvira.baarnet.ui.invoice.activity

import android.view.View
import com.torvira.baarnet.R
import kotlinx.coroutines.flow.FlowCollector
import app.model.Address

class AddressListCollector(private val activity: InvoiceActivity) : FlowCollector<List<Address>> {
    override suspend fun emit(value: List<Address>) {
        // An empty list would make value[0] throw, so an empty list leaves the earlier state on
        // screen.
        if (value.isNotEmpty()) {
            val binding = activity.binding
            // The adapter gets its own mutable copy rather than the emitted list.
            activity.orderAddressItemAdapter.submitItems(value.toMutableList())
            // The first address is the origin, the rest are destinations
            activity.invoiceViewModel.setDestinations(value.drop(1))
            activity.invoiceViewModel.origin = value[0]
            activity.invoiceViewModel.setOriginLocation(
                "${activity.invoiceViewModel.origin.lat},${activity.invoiceViewModel.origin.lng}"

            )
            // For example, an origin plus two destinations is three items, so the button is shown;
            // four or more items hide it.
            if (activity.orderAddressItemAdapter.items.size < 4) {
                binding.addDestinationButton.visibility = View.VISIBLE
            } else {
                binding.addDestinationButton.visibility = View.GONE
            }
            // A single destination gets the orange marker. With any other count, each position
            // gets its own numbered destination icon.
            if (value.size == 2) {
                activity.orderAddressItemAdapter.setIcon(R.drawable.ic_location_blue, 0)
                activity.orderAddressItemAdapter.setIcon(R.drawable.ic_location_orange, 1)
            } else {
                // Indexes above five match no branch, so items past the sixth get no icon here.
                value.forEachIndexed { index, _ ->
                    when (index) {
                        0 -> activity.orderAddressItemAdapter.setIcon(R.drawable.ic_location_blue, 0)
                        1 -> activity.orderAddressItemAdapter.setIcon(R.drawable.ic_destination_1, 1)
                        2 -> activity.orderAddressItemAdapter.setIcon(R.drawable.ic_destination_2, 2)
                        3 -> activity.orderAddressItemAdapter.setIcon(R.drawable.ic_destination_3, 3)
                        4 -> activity.orderAddressItemAdapter.setIcon(R.drawable.ic_destination_4, 4)
                        5 -> activity.orderAddressItemAdapter.setIcon(R.drawable.ic_destination_5, 5)
                    }
                }
            }
            activity.refreshInvoice()
        }
    }
}
