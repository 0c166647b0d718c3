/*
 * Holds one notification as Gson reads it: ten mutable String properties mapped from snake_case
 * JSON keys, with separate created_at/created_at_date and expires_at/expires_at_date pairs.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class Notification(

    @field:SerializedName("id")
    var id: String,

    @field:SerializedName("title")
    var title: String,

    @field:SerializedName("message")
    var message: String,

    @field:SerializedName("model_type")
    var modelType: String,

    @field:SerializedName("model_id")
    var modelId: String,

    @field:SerializedName("vehicle_type")
    var vehicleType: String,

    @field:SerializedName("created_at")
    var createdAt: String,

    @field:SerializedName("expires_at")
    var expiresAt: String,

    @field:SerializedName("created_at_date")
    var createdAtDate: String,

    @field:SerializedName("expires_at_date")
    var expiresAtDate: String
) {
    /**
     * Lists all ten properties in declaration order, in the same shape a data class generates by
     * default.
     */
    override fun toString(): String {
        return "Notification(id=$id, title=$title, message=$message, modelType=$modelType, modelId=$modelId, " +
                "vehicleType=$vehicleType, createdAt=$createdAt, expiresAt=$expiresAt, " +
                "createdAtDate=$createdAtDate, expiresAtDate=$expiresAtDate)"
    }
}
