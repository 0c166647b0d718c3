package com.torvira.baarnet.viewModel.registerOrder

import androidx.lifecycle.ViewModel
import app.model.Address
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Starts with empty texts and default Address values, so reading before both ends are set gives
 * blank pickup and dropoff rather than null.
 */
@HiltViewModel
class RegisterOrderViewModel @Inject constructor() : ViewModel() {
    /** Text shown for pickup. */
    var pickupAddress = ""
    /** Text shown for dropoff. */
    var dropoffAddress = ""

    /** Location for pickup. */
    var pickupLocation: Address = Address()
    /** Location for dropoff. */
    var dropoffLocation: Address = Address()
}
