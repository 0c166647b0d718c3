/*
 * Address entry for a new order, read from and written to JSON by Gson and passed between Android
 * components as a Parcelable generated by Parcelize.
 */
package app.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor; Gson then keeps these
 * defaults for absent keys, while an explicit JSON null still gives null.
 */
@Parcelize
data class NewOrderAddress(@SerializedName("address") val address: String? = "",
                           @SerializedName("comment") val comment: String? = "",
                           @SerializedName("department") val department: String? = "",
                           @SerializedName("lat") val lat: Double? = 0.0,
                           @SerializedName("lng") val lng: Double? = 0.0,
                           @SerializedName("mobile") val mobile: String? = "",
                           @SerializedName("name") val name: String? = "",
                           @SerializedName("number") val number: String? = "",
                           @SerializedName("tel") val tel: String? = "",
                           @SerializedName("type") val type: Int? = 0
) : Parcelable
