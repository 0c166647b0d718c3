/*
 * Gson-mapped point with numeric x and y, and z kept as a string.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class Location(
    @SerializedName("x")
    val x: Double,
    @SerializedName("y")
    val y: Double,
    @SerializedName("z")
    val z: String
)
