/*
 * Gson maps the add-order reply, keeping only its string id.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class AddNewOrderResponse(
    @SerializedName("id")
    val idAlias: String
)
