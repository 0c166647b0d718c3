/*
 * Carries one new order's details as a single value, with each field bound to the snake_case JSON
 * key in its @SerializedName for Gson. The same value can be passed between Android components as
 * a Parcelable. Every parameter has a default, so Kotlin also gives a no-argument constructor,
 * which Gson can use to keep these defaults for keys absent from the JSON.
 */
package app.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class NewOrderDetails(
     @SerializedName("bid")
    var bid: Int? = 0,
     @SerializedName("category")
    val category: String ?="",
     @SerializedName("comment")
    val comment: String ?="",
     @SerializedName("deliveries_")
    val deliveries: Int ?= 0,
     @SerializedName("device_type")
    val deviceType: Int ? = 0,
     @SerializedName("discount_code")
    val discountCode: String ? = "",
     @SerializedName("fullname")
    val fullName: String ?  = "",
     @SerializedName("gift_card_code")
    var giftCardCode: String  ? = "",
     @SerializedName("has_bid")
    var hasBid: Boolean  ?= false,
     @SerializedName("has_insurance")
    var hasInsurance: Int ? = 0,
     @SerializedName("has_return")
    var hasReturn: Int ?=0,
     @SerializedName("insurance_categories")
    val insuranceCategories: List<Int> ?=emptyList(),
     @SerializedName("package_price")
    var packagePrice: Int ?= 0,
     @SerializedName("package_type")
    var packageType: String ? ="" ,
     @SerializedName("payment_type")
    val paymentType: Int ?= 0,
     @SerializedName("scheduled_on")
    var scheduledOn: String?= "",
     @SerializedName("signature_owner")
    val signatureOwner: String ? ="",
     @SerializedName("vehicle_type")
    var vehicleType: String  ?= "",
     @SerializedName("voice")
    val voice: String ?= "",
     @SerializedName("who_payed")
    val whoPayed: Int?= 0,
     @SerializedName("workers_")
    val workers: Int?=0,
     @SerializedName("workers_count")
    var workersCount: String?="",
     @SerializedName("insurance_comment") var insuranceComment:String?=null,
     @SerializedName("order_status") var orderStatus:Int?=2
) : Parcelable
