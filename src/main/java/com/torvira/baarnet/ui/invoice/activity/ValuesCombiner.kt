package com.torvira.baarnet.ui.invoice.activity

import app.model.Address
import app.model.OrderCalculationInputs

/**
 * Combines the latest order values into the inputs for calculating the order price.
 */
class ValuesCombiner {
    /**
     * Bundles the latest values unchanged in the same order as the constructor: cargo value,
     * addresses, package type, vehicle type.
     */
    suspend operator fun invoke(
        cargoValue: Long,
        addresses: List<Address>,
        packageType: String,
        vehicleType: String,
    ): OrderCalculationInputs =
        OrderCalculationInputs(cargoValue, addresses, packageType, vehicleType)
}
