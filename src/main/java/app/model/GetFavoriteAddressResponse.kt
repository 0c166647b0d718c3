/*
 * Gson shape of the favorite-address answer: the list under "addresses".
 */
package app.model

import com.google.gson.annotations.SerializedName

data class GetFavoriteAddressResponse(
    @SerializedName("addresses")
    val addresses: List<Address>
)
