/*
 * Gson fills this from one gift card JSON object, binding each field to the key in its
 * SerializedName annotation.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * Some names differ from their keys: amount reads each_price and giftCards reads gift_cards_. Both
 * users_ (Int) and users (String) are kept, and province is Any.
 */
data class GiftCard(
    @SerializedName("code")
    val code: String,
    @SerializedName("count")
    val count: Int,
    @SerializedName("each_price")
    val amount: Int,
    @SerializedName("expire_time")
    val expireTime: Int,
    @SerializedName("expire_time_after_registration")
    val expireTimeAfterRegistration: Int,
    @SerializedName("gift_cards_")
    val giftCards: Int,
    @SerializedName("id")
    val id: Int,
    @SerializedName("province")
    val province: Any,
    @SerializedName("status")
    val status: Int,
    @SerializedName("time")
    val time: Int,
    @SerializedName("users_")
    val users_: Int,
    @SerializedName("users")
    val users: String
)
