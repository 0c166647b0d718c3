/*
 * Gson-mapped search reply with a count and the list of MapSearch items.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class MapSearchResponse(
    @SerializedName("count")
    val count: Int,
    @SerializedName("items")
    val items: List<MapSearch>
)
