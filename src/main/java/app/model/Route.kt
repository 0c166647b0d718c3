/*
 * Gson shape of one route: its legs, plus the whole path as one encoded points string.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class Route(
    @SerializedName("overview_polyline")
    val overviewPolyline: OverviewPolyline,
    @SerializedName("legs")
    val legs: List<RouteLeg>
) {
    data class OverviewPolyline(
        @SerializedName("points")
        val points: String
    )
}
