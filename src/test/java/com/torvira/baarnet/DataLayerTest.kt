/*
 * Tests the data layer assembled by calling the modules' provide functions directly, with
 * AppTest's in-process server behind the HTTP client. A repository flow is collected to a list:
 * the first emission is Loading and the last is either a Success or an Error, whose ApiError type
 * the test checks. The last test builds a Retrofit error response by hand and maps it with
 * toErrorResult, so no server is involved.
 */
package com.torvira.baarnet

import android.content.Context
import android.net.ConnectivityManager
import app.model.BaseServerResponse
import com.torvira.baarnet.data.remote.call.ApiError
import com.torvira.baarnet.data.remote.call.Result
import com.torvira.baarnet.data.remote.call.toErrorResult
import com.torvira.baarnet.data.repository.MapRepository
import com.torvira.baarnet.data.repository.UserRepository
import di.DataStoreModule
import di.MapApiModule
import di.OkHttpModule
import di.RetrofitModule
import di.UserApiModule
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import retrofit2.Response

/** The data layer as the graph joins it: network module, Retrofit services, repositories, errors. */
class DataLayerTest : AppTest() {

    /**
     * Lazy, so the client is built on first use, after startServer has run for this test.
     */
    private val retrofit by lazy { RetrofitModule.provide(OkHttpModule.provide()) }

    /**
     * Each call builds a new repository over the app's data store.
     */
    private fun userRepository() = UserRepository(UserApiModule.provide(retrofit), DataStoreModule.provide(app))

    @Test
    fun signedInProfileComesFromTheServerAndUnknownTokenIsAnAuthError() = runBlocking {
        // No token is held yet, because stopServer cleared the last test's token, so the server
        // refuses the profile request.
        val signedOut = userRepository().getUserProfile().toList()
        assertEquals(Result.Loading, signedOut.first())
        assertEquals(ApiError.ErrorType.AUTH, (signedOut.last() as Result.Error).exception.type)

        // signIn stores the token where the app keeps it, so the next repository's request carries
        // it.
        signIn(mobile = "09351112233", fullName = "Reza Ahmadi")
        val profile = (userRepository().getUserProfile().toList().last() as Result.Success).data.readData()!!
        assertEquals("Reza Ahmadi", profile.fullName)
        assertEquals("09351112233", profile.mobile)
    }

    @Test
    fun theMapsDirectionUrlIsAnsweredByTheAppsServer() = runBlocking {
        // The routing request goes through the same Retrofit instance, so AppTest's server answers
        // it.
        val route = MapRepository(MapApiModule.provide(retrofit)).getRouting("35.70,51.40", "35.75,51.45").toList().last()
        val leg = (route as Result.Success).data.routes!!.first().legs.first()
        assertTrue(leg.getDistanceValue().value > 0)
    }

    @Test
    fun offlineCallsAreNotSentAndReportTheInternetError() = runBlocking {
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null active network makes the app treat the device as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val result = userRepository().getUserProfile().toList().last() as Result.Error
        assertEquals(ApiError.ErrorType.INTERNET, result.exception.type)
    }

    @Test
    fun validationAnswersKeepTheirFieldErrors() {
        val body = """{"message":"Check the form","errors":{"mobile":["too short","digits only"],"name":"bad"}}"""
        // A 400 response with this body must map to BAD_REQUEST, keeping the message and the
        // per-field lists.
        val error = Response.error<BaseServerResponse<Any>>(400, body.toResponseBody()).toErrorResult().exception
        assertEquals(ApiError.ErrorType.BAD_REQUEST, error.type)
        assertEquals("Check the form", error.serverMessage)
        assertEquals(listOf("too short", "digits only"), error.fieldErrors!!["mobile"])
        // The value for "name" is a plain string, not a list, so no field errors are kept for it.
        assertEquals(null, error.fieldErrors!!["name"])
    }
}
