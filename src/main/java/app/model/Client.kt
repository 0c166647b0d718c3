/*
 * Holds one client's record as read from JSON, with Gson binding each key in the annotations to
 * its camelCase property.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * All six fields are strings, including id and mobile, so their values keep their text form.
 */
data class Client(
    @SerializedName("charge")
    val charge: String,
    @SerializedName("email")
    val email: String,
    @SerializedName("fullname")
    val fullName: String,
    @SerializedName("id")
    val id: String,
    @SerializedName("image_url")
    val imageUrl: String,
    @SerializedName("mobile")
    val mobile: String
)
