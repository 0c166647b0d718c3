/*
 * Holds four link strings, first, last, next and prev, which Gson fills from JSON keys of the same
 * names. They are read through the get...Value methods.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class RouteLink(
    @SerializedName("first")
    private val first: String,
    @SerializedName("last")
    private val last: String,
    @SerializedName("next")
    private val next: String,
    @SerializedName("prev")
    private val prev: String
) {
    fun getFirstValue(): String {
        return first
    }

    fun getLastValue(): String {
        return last
    }

    fun getNextValue(): String {
        return next
    }

    fun getPrevValue(): String {
        return prev
    }

    /**
     * The text starts with "Link(" instead of the class name RouteLink.
     */
    override fun toString(): String {
        return "Link(first=$first, last=$last, next=$next, prev=$prev)"
    }
}
