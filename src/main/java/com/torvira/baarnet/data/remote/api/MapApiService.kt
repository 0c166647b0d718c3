package com.torvira.baarnet.data.remote.api

import app.model.Geocoding
import app.model.GetRoutResponse
import app.model.MapSearchResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Map endpoints; unlike the other services, these return bare bodies, not BaseServerResponse.
 */
interface MapApiService {

    /**
     * The search text is a path segment, so Retrofit URL-encodes it as a path value.
     */
    @GET("api/v1/suggest/{text}")
    suspend fun searchAddress(@Path("text") text: String): Response<MapSearchResponse>

    /**
     * Latitude comes before longitude in the path.
     */
    @GET("api/v1/geocodeLatLng/{lat}/{lon}")
    suspend fun getAddress(
        @Path("lat") lat: Double,
        @Path("lon") lon: Double,
    ): Response<Geocoding>

    /**
     * This absolute URL overrides the Retrofit base URL, so this call goes to the Belrotro API.
     */
    @GET("https://api.belrotro.org/v4/direction")
    suspend fun routing(
        @Query("origin") origin: String,
        @Query("destination") destination: String,
    ): Response<GetRoutResponse>?

}
