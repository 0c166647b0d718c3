/*
 * Exposes three map lookups: reverse geocoding from coordinates, routing between two points and
 * free-text address search. Each one forwards its arguments to MapApiService inside safeCallRemote
 * from the Call base class, which hands the reply back as a Flow of Result.
 */
package com.torvira.baarnet.data.repository

import app.model.Geocoding
import app.model.GetRoutResponse
import app.model.MapSearchResponse
import com.torvira.baarnet.data.remote.api.MapApiService
import com.torvira.baarnet.data.remote.call.Call
import com.torvira.baarnet.data.remote.call.Result
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class MapRepository @Inject constructor(
    private val apiService: MapApiService
): Call() {

    fun getAddress(
        lat: Double,
        lon: Double
    ) : Flow<Result<Geocoding>> = safeCallRemote {
        apiService.getAddress(lat, lon)
    }

    fun getRouting(
        origin: String,
        destination: String
    ): Flow<Result<GetRoutResponse>> = safeCallRemote {
        // Origin and destination are passed on as plain strings, with no parsing or checking here.
        apiService.routing(origin, destination)
    }

    fun searchAddress(
        text: String
    ) : Flow<Result<MapSearchResponse>> = safeCallRemote {
        apiService.searchAddress(text)
    }


}
