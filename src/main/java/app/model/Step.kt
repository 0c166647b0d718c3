/*
 * Gson fills one route step from JSON, taking each key from the field annotations.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * distance and duration are nested objects, startLocation is a list of doubles, and polyline stays
 * a raw string.
 */
data class Step(
    @SerializedName("bearing_after")
    val bearingAfter: Int,
    @SerializedName("distance")
    val distance: Distance,
    @SerializedName("duration")
    val duration: Duration,
    @SerializedName("exit")
    val exit: Int,
    @SerializedName("instruction")
    val instruction: String,
    @SerializedName("modifier")
    val modifier: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("polyline")
    val polyline: String,
    @SerializedName("start_location")
    val startLocation: List<Double>,
    @SerializedName("type")
    val type: String
)
