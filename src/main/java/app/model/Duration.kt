/*
 * Pairs a duration's display text with its numeric value, both read from JSON.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class Duration(
    @SerializedName("text")
    val text: String,
    @SerializedName("value")
    val value: Double
)
