/*
 * Wraps the one string that Gson reads from the file key of a JSON object.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class OrderPdf(
    @SerializedName("file")
    val file: String
)
