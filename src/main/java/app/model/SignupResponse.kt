package app.model

import com.google.gson.annotations.SerializedName

/**
 * The pending sign-up that the verification code confirms, by its id.
 */
data class SignupResponse(
    @SerializedName("id")
    val id: String
)
