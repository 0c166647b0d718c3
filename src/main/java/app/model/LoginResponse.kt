/*
 * Gson-mapped login reply that carries only the mobile string.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class LoginResponse(
    @SerializedName("mobile")
    val mobile: String
)
