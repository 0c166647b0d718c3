/*
 * Pairs a Pagination and a RouteLink, read by Gson from the "pagination" and "links" keys.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class Meta(
    @SerializedName("pagination")
    var pagination: Pagination,
    @SerializedName("links")
    var links: RouteLink
)
