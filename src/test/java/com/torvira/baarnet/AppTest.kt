package com.torvira.baarnet

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import auth.AppConstants
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import auth.AuthTokenHolder
import com.google.android.material.navigation.NavigationView
import com.torvira.baarnet.ui.main.activity.MainActivity
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.net.URI
import java.net.URL
import java.time.Duration
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer

/**
 * Base of the app's tests: the replacement server runs in-process at the address the app is given
 * (baarnet.server_url, set by the build), fresh for each test, and the helpers drive the app as a
 * user would, letting its main looper and its background calls run.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    protected lateinit var server: StubServer

    protected val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun startServer() {
        // The port comes from the URL the build gives the app, so the app's calls reach this
        // server. Without the property, the URI cannot be built and every test fails here.
        server = StubServer().start(URI.create(System.getProperty("baarnet.server_url")).port)
        // The server's driver delay is set to zero so tests do not sit through it.
        server.setDriverDelayMillis(0)
    }

    @After
    fun stopServer() {
        server.stop()
        // the process lives on between tests, while each test has a new app: drop this one's token
        AuthTokenHolder.updateToken("")
    }

    /** A user who signed in on an earlier run: the token is stored and held as the app keeps it. */
    protected fun signIn(mobile: String = "09121234567", fullName: String = "Sara Karimi"): String {
        // The server issues the token, which is then kept both where the app reads it at start and
        // in the in-memory holder.
        val token = server.signedIn(mobile, fullName)
        // commit writes synchronously, so the token is stored before the app is started.
        app.getSharedPreferences(AppConstants.PREFERENCES_NAME, Context.MODE_PRIVATE).edit()
            .putString(AppConstants.USER_TOKEN_KEY, token).commit()
        AuthTokenHolder.updateToken(token)
        return token
    }

    /** Lets the app run (main looper time and background calls) until the condition holds. */
    protected fun waitUntil(timeoutMs: Long = 15_000, condition: () -> Boolean) {
        // The deadline is in wall-clock time because background calls run on real threads. Looper
        // time alone would not bound the wait.
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            // Each round advances the paused main looper by 50 ms, running posted and delayed work
            // that falls due. The condition is checked before the deadline, so a last-round
            // success still passes. The 10 ms sleep lets background threads progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (condition()) return
            check(System.currentTimeMillis() < end) { "the app did not get there in $timeoutMs ms" }
            Thread.sleep(10)
        }
    }

    /** Like waitUntil, drawing the screen each time: Robolectric draws no frames, and some views (a drawer) move as they are drawn. */
    protected fun Activity.drawUntil(condition: () -> Boolean) {
        // A 1x1 bitmap is enough because the draw pass is what moves the views; the pixels are
        // never read.
        val canvas = Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))
        waitUntil { window.decorView.draw(canvas); condition() }
    }

    /** A signed-in user starts the app: past the splash's two questions to the main screen. */
    protected fun startSignedIn(): MainActivity {
        signIn()
        val splash = startApp()
        // this host has no Google Play services: the splash says so, and goes on when told
        waitUntil { splash.viewWithText("OK") != null }
        splash.viewWithText("OK")!!.performClick()
        waitUntil { splash.viewWithText("I am a customer") != null }
        splash.viewWithText("I am a customer")!!.performClick()
        // Robolectric records activity starts without performing them, so next finds the intent
        // and launches MainActivity from it.
        return next(MainActivity::class.java)
    }

    /** A request to the replacement server as the app makes it, with this user's token: the JSON answer. */
    protected fun request(token: String, method: String, path: String, body: String? = null): JsonObject {
        // This goes around the app's own client, so tests can set up and check server state
        // independently of the app.
        val http = URL(server.baseUrl() + path).openConnection() as HttpURLConnection
        http.requestMethod = method
        http.setRequestProperty("Authorization", "Bearer $token")
        if (body != null) {
            http.doOutput = true
            http.setRequestProperty("Content-Type", "application/json")
            http.outputStream.use { it.write(body.toByteArray()) }
        }
        // For a status of 400 or above, inputStream throws, so a refused request fails the test
        // here.
        return http.inputStream.bufferedReader().use { JsonParser.parseString(it.readText()).asJsonObject }
    }

    /** An order the user placed, from Enghelab Square to Vanak Square, with these more order fields ("key":value,...): its id. */
    protected fun placeOrder(token: String, moreFields: String = ""): String = request(token, "POST", "api/v1/orders",
        """{"source":{"lat":35.701,"lng":51.391},"destination":[{"lat":35.7575,"lng":51.4098}],""" +
            """"order":{"package_type":"Furniture","vehicle_type":"Pickup van"$moreFields}}"""
    ).getAsJsonObject("data").get("id").asString

    /** Opens the main screen's drawer with its menu button. */
    protected fun MainActivity.openDrawer() {
        findViewById<View>(AppResources.IdRes.btn_menu).performClick()
        // drawUntil is used because the drawer slides open only as frames are drawn.
        drawUntil { findViewById<DrawerLayout>(AppResources.IdRes.drawer_layout).isDrawerOpen(GravityCompat.START) }
    }

    /** Taps the open drawer's item with this title (inside the view that takes the tap), scrolling the menu to it. */
    protected fun MainActivity.tapDrawerItem(title: String) {
        // The NavigationView's first child is its menu list. Only items that are laid out can be
        // found, hence the scrolling below.
        val menu = findViewById<NavigationView>(AppResources.IdRes.nav_view).getChildAt(0) as RecyclerView
        var position = 0
        // Each round that misses the title scrolls one position further and draws again. If the
        // title never appears, this ends only at the timeout.
        drawUntil { viewWithText(title) != null || run { menu.scrollToPosition(++position); false } }
        (viewWithText(title)!!.parent as View).performClick()
        // The tap counts as done only once the drawer has closed again.
        drawUntil { !findViewById<DrawerLayout>(AppResources.IdRes.drawer_layout).isDrawerOpen(GravityCompat.START) }
    }

    /**
     * setup takes the activity through create, start and resume, and makes it visible.
     */
    protected fun <T : Activity> launch(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent ?: Intent(app, type)).setup().get()

    /** Starts the app from the manifest's launcher, as Android would. */
    protected fun startApp(): Activity {
        // The launch intent is non-null only if the manifest declares a launcher activity;
        // otherwise this fails the test.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        return launch(Class.forName(intent.component!!.className) as Class<Activity>, intent)
    }

    /** Waits until the app starts an activity of this type, and launches it. */
    protected fun <T : Activity> next(type: Class<T>): T {
        var started: Intent? = null
        waitUntil {
            // nextStartedActivity removes each intent it returns, so starts of other types are
            // dropped while waiting.
            started = shadowOf(app).nextStartedActivity
            started?.component?.className == type.name
        }
        // The recorded intent is passed on, so the new activity sees the extras the app gave it.
        return launch(type, started)
    }

    /** The shown view whose text is this (a label, a button), in a dialog over the screen first. */
    protected fun Activity.viewWithText(text: String): View? = windows().firstNotNullOfOrNull { root ->
        find(root) { it is TextView && it.isShown && it.text.toString().equals(text, ignoreCase = true) }
    }

    /** The texts shown on the screen and in a dialog over it. */
    protected fun Activity.texts(): List<String> {
        val all = mutableListOf<String>()
        // The match here always returns false, so every shown view is visited and its text
        // collected.
        windows().forEach { root -> find(root) { if (it is TextView && it.isShown) all += it.text.toString(); false } }
        return all
    }

    /**
     * The latest dialog's window comes first, so its text wins over the same text beneath it. A
     * dialog no longer showing is left out.
     */
    private fun Activity.windows(): List<View> =
        listOfNotNull(ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView, window.decorView)

    /**
     * The search is depth-first in child order and returns the first match.
     */
    private fun find(view: View, match: (View) -> Boolean): View? {
        if (match(view)) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) find(view.getChildAt(i), match)?.let { return it }
        }
        return null
    }
}
