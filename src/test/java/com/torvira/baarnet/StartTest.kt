/*
 * Starts the app at its splash screen and follows it to Login or Main. Each test first sets up the
 * server: signed out or in, or with an update offered as optional or forced. It then answers the
 * splash's dialogs. Activities that start are collected with next() or nextStartedActivity.
 */
package com.torvira.baarnet

import android.content.Intent
import android.os.Looper
import com.torvira.baarnet.ui.auth.activity.LoginActivity
import com.torvira.baarnet.ui.main.activity.MainActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class StartTest : AppTest() {

    @Test
    fun signedOutStartReachesTheLoginScreen() {
        val splash = startApp()
        waitUntil { splash.viewWithText("I am a customer") != null }
        splash.viewWithText("I am a customer")!!.performClick()
        val login = next(LoginActivity::class.java)
        assertNotNull(login.viewWithText("Sign in"))
    }

    @Test
    fun signedInStartReachesTheMainScreen() {
        // Signing in before launch makes the same customer tap lead to MainActivity, not Login.
        signIn()
        val splash = startApp()
        // this host has no Google Play services: the splash says so, and goes on when told
        waitUntil { splash.viewWithText("OK") != null }
        splash.viewWithText("OK")!!.performClick()
        waitUntil { splash.viewWithText("I am a customer") != null }
        splash.viewWithText("I am a customer")!!.performClick()
        next(MainActivity::class.java)
    }

    @Test
    fun aNewerVersionIsOfferedAndCanBePutOff() {
        // The server offers version 57. false leaves the update optional.
        server.requestUpdate(57, false)
        val splash = startApp()
        waitUntil { splash.viewWithText("Later") != null }
        // The dialog names the version and offers a download as well as "Later".
        assertTrue(splash.texts().containsAll(listOf("Version 57", "Version 57 is available.", "Download")))
        splash.viewWithText("Later")!!.performClick()
        waitUntil { splash.viewWithText("I am a customer") != null }
        splash.viewWithText("I am a customer")!!.performClick()
        next(LoginActivity::class.java)
    }

    @Test
    fun aForcedUpdateLeadsOnlyToTheStore() {
        server.requestUpdate(57, true)
        val splash = startApp()
        waitUntil { splash.viewWithText("Download") != null }
        // With the update forced, the dialog has no "Later" button.
        assertNull(splash.viewWithText("Later"))
        splash.viewWithText("Download")!!.performClick()
        // no store app here: the download page opens, and the dialog stays, with no way on
        val store = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        // The download page is the customer_app_url string resource.
        assertEquals(splash.getString(R.string.customer_app_url), store.dataString)
        // Back is pressed on the dialog, and the clock is moved two seconds so any delayed step
        // can run.
        ShadowDialog.getLatestDialog().onBackPressed()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // The dialog still shows, and no further activity was started.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
