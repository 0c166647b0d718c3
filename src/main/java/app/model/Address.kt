/*
 * Holds one address record that Gson reads from JSON, with each property bound to its JSON key,
 * and makes it passable between Android components as a Parcelable.
 */
package app.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes the parcel code from the constructor properties; icon has no SerializedName, so
 * Gson matches it by its property name "icon".
 */
@Parcelize
data class Address(
    @SerializedName("address")
    var address: String? = "",
    @SerializedName("comment")
    var comment: String? = "",
    @SerializedName("department")
    val department: String? = "",
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("lat")
    var lat: Double? = 0.0,
    @SerializedName("lng")
    var lng: Double? = 0.0,
    @SerializedName("mobile")
    var mobile: String? = "",
    @SerializedName("name")
    var name: String? = "",
    @SerializedName("number")
    val number: String? = "",
    @SerializedName("tel")
    val tel: String? = "",
    @SerializedName("type")
    val type: Int? = 0,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("users_")
    val users: Int? = null,
    var icon: Int? = null
) : Parcelable
