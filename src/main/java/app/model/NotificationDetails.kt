/*
 * Gson reads the push_title, push_message and fullname JSON keys into differently named Kotlin
 * properties.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class NotificationDetails(

	@field:SerializedName("push_title")
	val title: String,

	@field:SerializedName("push_message")
	val message: String,

	@field:SerializedName("fullname")
	val fullName: String
)
