/*
 * Pairs a distance's display text with its numeric value, both read from JSON.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class Distance(
    @SerializedName("text")
    val text: String,
    @SerializedName("value")
    val value: Double
)
