/*
 * One Gson-mapped map search item with its title, type, category, region and address strings, plus
 * a nested Location holding the coordinates.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class MapSearch(
    @SerializedName("address")
    val addressAlias: String,
    @SerializedName("category")
    val category: String,
    @SerializedName("location")
    val location: Location,
    @SerializedName("region")
    val region: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("type")
    val type: String
)
