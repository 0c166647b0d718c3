/*
 * Gson model for a routing response; routes is nullable.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class GetRoutResponse(
    @SerializedName("routes")
    val routes: List<Route>?
)
