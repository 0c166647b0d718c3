/*
 * Holds one option read from JSON: its id, description and key, with value kept as a String.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class Option(
    @SerializedName("description")
    val description: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("key")
    val key: String,
    @SerializedName("value")
    val value: String
)
