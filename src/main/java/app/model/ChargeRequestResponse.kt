/*
 * Gson fills the single token field from a JSON token key.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class ChargeRequestResponse(

	@field:SerializedName("token")
	val token: String
)
