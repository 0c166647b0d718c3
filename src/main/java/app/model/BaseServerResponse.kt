/*
 * Gson-mapped envelope for server replies that wraps a typed payload with a message, a numeric
 * result code, a status flag and a Meta block.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * Gson sets fields by reflection, so meta can still be null at runtime if the JSON omits it.
 */
data class BaseServerResponse<T>(
        @SerializedName("data") val data: T?,
        @SerializedName("message") val message: String?,
        @SerializedName("result") val result: Int,
        @SerializedName("status") val status: Boolean,
        @SerializedName("meta") val meta: Meta
) {
    fun readData(): T? = data

    fun readMessage(): String? = message

    fun readResult(): Int = result

    override fun toString(): String {
        return "BaseServerResponse(data=$data, message=$message, result=$result, status=$status, meta=$meta)"
    }
}
