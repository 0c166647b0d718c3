/*
 * Carries a push title, message and full name from JSON, with push_title and push_message mapped
 * onto title and message.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * Only message is declared nullable.
 */
data class NotificationMessage(
    @SerializedName("push_title")
    val title: String,
    @SerializedName("push_message")
    val message: String?,
    @SerializedName("fullname")
    val fullName: String
)
