/*
 * Gson model of a verify response with mobile and token strings.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class VerifyResponse(
    @SerializedName("mobile")
    val mobile: String,
    @SerializedName("token")
    val token: String
)
