/*
 * Holds three string fields read from JSON, with the users_ key mapped onto users.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class EndOrderResponse(
    @SerializedName("users_")
    val users: String,
    @SerializedName("id")
    val id: String,
    @SerializedName("code")
    val code: String
)
