package app.model

import com.google.gson.annotations.SerializedName

/**
 * A reverse-geocoding answer; the map server sends the text "null" where it knows no address.
 */
data class Geocoding(
    @SerializedName("formatted_address")
    val formattedAddress: String?
)
