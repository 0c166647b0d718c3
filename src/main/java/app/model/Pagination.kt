package app.model

import com.google.gson.annotations.SerializedName

/**
 * Paging figures of a list answer, parsed by Gson; the app pages by item offsets and reads none of
 * them.
 */
data class Pagination(
    @SerializedName("count")
    val count: Int,
    @SerializedName("current_page")
    val currentPage: Int,
    @SerializedName("per_page")
    val perPage: Int,
    @SerializedName("total")
    val total: Int,
    @SerializedName("total_pages")
    val totalPages: Int
)
