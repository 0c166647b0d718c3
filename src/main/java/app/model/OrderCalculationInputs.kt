/*
 * Groups a cargo value, a list of addresses, a package type and a vehicle type; it has no JSON
 * annotations.
 */
package app.model

/**
 * Only packageType is nullable.
 */
data class OrderCalculationInputs(
        val cargoValue: Long,
        val addresses: List<Address>,
        val packageType: String?,
        val vehicleType: String
)
