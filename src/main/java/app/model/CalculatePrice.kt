/*
 * Gson-mapped price calculation result from the server, holding the cost parts, gift card and
 * insurance amounts, worker price and income, a duration in seconds with optional text, and sign
 * name and URL fields.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * Only finalCost, insuranceCode, secsText, signName and signUrl are declared nullable, but Gson
 * fills fields by reflection, so a missing key can still leave a non-null String null or a number
 * at zero.
 */
data class CalculatePrice(
        @SerializedName("added_time_cost") val addedTimeCost: Long,
        @SerializedName("cost") val cost: Int,
        @SerializedName("distance_price") val distancePrice: Int,
        @SerializedName("final_cost") val finalCost: Long?,
        @SerializedName("gift_card_price") val giftCardPrice: Long,
        @SerializedName("income") val income: Long,
        @SerializedName("income1") val income1: String,
        @SerializedName("insurance_code") val insuranceCode: String?,
        @SerializedName("insurance_cost") val insuranceCost: Long,
        @SerializedName("secs") val secs: Int,
        @SerializedName("secs_text") val secsText: String?,
        @SerializedName("signName") val signName: String?,
        @SerializedName("signUrl") val signUrl: String?,
        @SerializedName("sys_cost") val sysCost: Int,
        @SerializedName("text") val text: String,
        @SerializedName("worker_price") val workerPrice: Long
) {
    /**
     * Lists every constructor field in declaration order.
     */
    override fun toString(): String {
        return "CalculatePrice(addedTimeCost=$addedTimeCost, cost=$cost, distancePrice=$distancePrice, finalCost=$finalCost, giftCardPrice=$giftCardPrice, income=$income, income1=$income1, insuranceCode=$insuranceCode, insuranceCost=$insuranceCost, secs=$secs, secsText=$secsText, signName=$signName, signUrl=$signUrl, sysCost=$sysCost, text=$text, workerPrice=$workerPrice)"
    }
}
