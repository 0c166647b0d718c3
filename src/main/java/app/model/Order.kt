/*
 * Order maps one JSON order record onto a Kotlin data class that Gson fills in, with each
 * @SerializedName annotation tying a snake_case JSON key to a camelCase property. The record
 * carries the sender and receiver details, the courier fields under the deliveries_ keys, and the
 * cost, discount, insurance and payment values. It holds a source Address and a nullable list of
 * destination Address values. Properties typed Any accept whatever JSON shape arrives; Gson gives
 * them a String, Double, Boolean, list or map at runtime, so callers must check the type before
 * casting.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * Gson reads the key named in each annotation, not the property name, so a property can be renamed
 * freely while a changed annotation value changes which JSON key is read. Keys with a trailing
 * underscore, such as deliveries_ or users_, must match exactly. Every constructor parameter lacks
 * a default, so Gson builds the object without running the constructor. It ignores Kotlin
 * nullability, so a non-null String can still hold null, and a missing Int stays 0. As a data
 * class, equals, hashCode and copy cover all properties.
 */
data class Order(
        @SerializedName("accept_type")
        val acceptType: String?,
        @SerializedName("bank_name")
        val bankName: String,
        @SerializedName("cancel_reason")
        val cancelReason: Any,
        @SerializedName("card_number")
        val cardNumber: String,
        @SerializedName("card_or_account_number")
        val cardOrAccountNumber: Any,
        @SerializedName("category")
        val category: String,
        @SerializedName("charge")
        val charge: Int,
        @SerializedName("charge_tmp")
        val chargeTmp: Int,
        @SerializedName("checksum")
        val checksum: Int,
        @SerializedName("code")
        val codeAlias: String,
        @SerializedName("comment")
        val comment: String,
        @SerializedName("cost")
        val costAlias: Long,
        @SerializedName("count")
        val count: Int,
        @SerializedName("create_time")
        val createTime: Int,
        @SerializedName("delay")
        val delay: Int,
        @SerializedName("deliveries_")
        val deliveriesAlias: String?,
        @SerializedName("deliveries_fullname")
        val deliveriesFullName: String,
        @SerializedName("deliveries_id")
        val deliveriesId: Int,
        @SerializedName("deliveries_image_url")
        val deliveriesImageUrl: String?,
        @SerializedName("deliveries_lat")
        val deliveriesLat: String,
        @SerializedName("deliveries_lng")
        val deliveriesLng: String,
        @SerializedName("deliveries_mobile")
        val deliveriesMobile: String?,
        @SerializedName("deliveries_number")
        val deliveriesNumber: String,
        @SerializedName("deliveries_status")
        val deliveriesStatus: Int,
        @SerializedName("delivery_vehicle_number")
        val deliveryVehicleNumber: String,
        @SerializedName("description")
        val description: String,
        @SerializedName("destination_addresses")
        val destinationAddresses: List<Address>?,
        @SerializedName("destination_orders_addresses_")
        val destinationOrdersAddresses: String,
        @SerializedName("device_name")
        val deviceName: String,
        @SerializedName("device_type")
        val deviceType: Int,
        @SerializedName("discount_code")
        val discountCode: Any,
        @SerializedName("discount_expire_time")
        val discountExpireTime: Any,
        @SerializedName("discount_id")
        val discountId: Any,
        @SerializedName("discount_price")
        val discountPrice: Any,
        @SerializedName("discounts_")
        val discounts: Int,
        @SerializedName("distance")
        val distance: String,
        @SerializedName("fcm_token")
        val fcmToken: String,
        @SerializedName("feedback_comment")
        val feedbackComment: Any,
        @SerializedName("feedback_score")
        val feedbackScore: Any,
        @SerializedName("fullname")
        val fullName: String,
        @SerializedName("gift_card_code")
        val giftCardCode: Any,
        @SerializedName("gift_card_price")
        val giftCardPriceAlias: Long?,
        @SerializedName("gift_cards_users_")
        val giftCardsUsers: Int,
        @SerializedName("has_insurance")
        val hasInsuranceAlias: Int?,
        @SerializedName("has_label")
        val hasLabel: Int,
        @SerializedName("has_return")
        val hasReturn: Int?,
        @SerializedName("head_worker")
        val headWorker: Any,
        @SerializedName("hm_time")
        val hmTimeAlias: String,
        @SerializedName("id")
        val idAlias: String,
        @SerializedName("id_number")
        val idNumber: String,
        @SerializedName("image_url")
        val imageUrl: String,
        @SerializedName("insurance_categories")
        val insuranceCategories: String,
        @SerializedName("insurance_code")
        val insuranceCode: String,
        @SerializedName("insurance_comment")
        val insuranceComment: String,
        @SerializedName("is_online")
        val isOnline: Int,
        @SerializedName("last_online_time")
        val lastOnlineTime: Int,
        @SerializedName("lat")
        val lat: String,
        @SerializedName("lng")
        val lng: String,
        @SerializedName("location")
        val location: String,
        @SerializedName("mobile")
        val mobile: String,
        @SerializedName("national_code")
        val nationalCode: String,
        @SerializedName("number")
        val number: String?,
        @SerializedName("official_invoice_id")
        val officialInvoiceId: Any,
        @SerializedName("package_price")
        val packagePrice: Int?,
        @SerializedName("package_type")
        val packageType: String,
        @SerializedName("password")
        val password: String,
        @SerializedName("payment_type")
        val paymentTypeAlias: Int,
        @SerializedName("province")
        val province: String,
        @SerializedName("pure_insurance")
        val pureInsurance: Int,
        @SerializedName("rate")
        val rate: String?,
        @SerializedName("rate_comment")
        val rateComment: String,
        @SerializedName("referrer_code")
        val referrerCode: String,
        @SerializedName("scheduled_on")
        val scheduledOn: String?,
        @SerializedName("shaba")
        val shaba: String,
        @SerializedName("show_time")
        val showTime: String,
        @SerializedName("signature_image_url")
        val signatureImageUrl: String,
        @SerializedName("signature_owner")
        val signatureOwner: String,
        @SerializedName("source")
        val source: String,
        @SerializedName("source_address")
        val sourceAddress: Address?,
        @SerializedName("source_orders_addresses_")
        val sourceOrdersAddresses: Int,
        @SerializedName("status")
        val status: Int,
        @SerializedName("suburban_orders")
        val suburbanOrders: Int,
        @SerializedName("suburban_percentage")
        val suburbanPercentage: Int,
        @SerializedName("supporter")
        val supporter: Int,
        @SerializedName("supporter_id")
        val supporterId: Int,
        @SerializedName("sys_cost")
        val sysCost: Int,
        @SerializedName("time")
        val time: Int,
        @SerializedName("urban")
        val urban: String,
        @SerializedName("urban_percentage")
        val urbanPercentage: Int,
        @SerializedName("user_fullname")
        val userFullName: String,
        @SerializedName("user_mobile")
        val userMobile: String,
        @SerializedName("username")
        val username: String,
        @SerializedName("users_")
        val users: Int,
        @SerializedName("valid_until")
        val validUntil: Any,
        @SerializedName("vehicle_type")
        val vehicleType: String,
        @SerializedName("visitor_code")
        val visitorCode: String,
        @SerializedName("voice_url")
        val voiceUrl: String,
        @SerializedName("who_payed")
        val whoPayed: Int,
        @SerializedName("worker_floors")
        val workerFloors: Any,
        @SerializedName("worker_package_type")
        val workerPackageType: String,
        @SerializedName("workers_")
        val workers: String,
        @SerializedName("workers_count")
        val workersCount: String?,
        @SerializedName("workers_fullname")
        val workersFullName: String,
        @SerializedName("delivery_statuses")
        val deliveryStatusesAlias: String?
)
