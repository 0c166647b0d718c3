/*
 * Gson maps the accept-order JSON into this: the deliveries id, full name and mobile, plus a
 * string id.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class AcceptOrderResponse(
    @SerializedName("deliveries_fullname")
    val deliveriesFullNameAlias: String,
    @SerializedName("deliveries_id")
    val deliveriesId: Int,
    @SerializedName("deliveries_mobile")
    val deliveriesMobile: String,
    @SerializedName("id")
    val idAlias: String
)
