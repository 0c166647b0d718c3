/*
 * Drives the main screen. The drawer shows the user's details and opens the wallet, support, terms
 * and a new order; Back closes the drawer before anything else. Outside screens are checked by the
 * intent's action and data. Launch and push extras choose the pager tab or the service report. A
 * search order id kept in preferences reopens the driver search when the screen starts.
 */
package com.torvira.baarnet

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.viewpager2.widget.ViewPager2
import auth.AppConstants
import com.torvira.baarnet.ui.driverSearch.activity.DriverSearchActivity
import com.torvira.baarnet.ui.main.activity.MainActivity
import com.torvira.baarnet.ui.registerOrder.activity.RegisterOrderActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class MainScreenTest : AppTest() {

    private fun MainActivity.drawer() = findViewById<DrawerLayout>(AppResources.IdRes.drawer_layout)

    /** The next intent the app starts with this action (another app's screen: the dialler, a browser). */
    private fun started(action: String): Intent {
        var started: Intent? = null
        waitUntil { shadowOf(app).nextStartedActivity?.takeIf { it.action == action }?.also { started = it } != null }
        return started!!
    }

    @Test
    fun drawerOpensItsScreensSupportAndTerms() {
        val main = startSignedIn()
        // The home screen is ready once both pager tab titles are shown.
        waitUntil { main.viewWithText("Archive") != null && main.viewWithText("Cargo board") != null }

        main.openDrawer()
        // The drawer header shows the name and mobile that signIn used.
        assertNotNull(main.viewWithText("Sara Karimi"))
        assertNotNull(main.viewWithText("09121234567"))
        // Back closes the drawer first and stays on home
        main.onBackPressedDispatcher.onBackPressed()
        // Back must close the drawer without finishing the activity.
        main.drawUntil { !main.drawer().isDrawerOpen(GravityCompat.START) }
        assertFalse(main.isFinishing)

        main.openDrawer()
        main.tapDrawerItem("Wallet")
        waitUntil { main.viewWithText("Top up credit") != null }
        // Back leaves the wallet and returns to home, where New order shows again.
        main.onBackPressedDispatcher.onBackPressed()
        waitUntil { main.viewWithText("New order") != null }

        main.openDrawer()
        main.tapDrawerItem("Support")
        // Support opens the dialler with the support number filled in.
        assertEquals("tel:02191001234", started(Intent.ACTION_DIAL).dataString)

        main.openDrawer()
        main.tapDrawerItem("Terms and conditions")
        assertEquals("https://baarnet.example/terms", started(Intent.ACTION_VIEW).dataString)

        main.findViewById<View>(AppResources.IdRes.iv_web).performClick()
        // The web icon opens the site's home page in a browser.
        assertEquals("https://baarnet.example/", started(Intent.ACTION_VIEW).dataString)

        main.viewWithText("New order")!!.performClick()
        next(RegisterOrderActivity::class.java)
    }

    @Test
    fun pushExtrasOpenTheirTabOrScreenAndARunningSearchReopens() {
        signIn()
        // A stored search order id makes the main screen reopen the driver search for that order.
        app.getSharedPreferences(AppConstants.PREFERENCES_NAME, Context.MODE_PRIVATE).edit()
            .putString(AppConstants.SEARCHING_ORDER_ID_KEY, "77").commit()
        // The screen is built from the controller so that later intents can be delivered to the
        // same instance.
        val controller = Robolectric.buildActivity(
            MainActivity::class.java,
            Intent(app, MainActivity::class.java).putExtra(MainActivity.EXTRA_OPEN_ARCHIVE, true)
        ).setup()
        val main = controller.get()
        var search: Intent? = null
        waitUntil { shadowOf(app).nextStartedActivity?.also { search = it }?.component?.className == DriverSearchActivity::class.java.name }
        // The stored id is passed on as the order_id extra.
        assertEquals("77", search!!.getStringExtra("order_id"))
        val pager = main.findViewById<ViewPager2>(AppResources.IdRes.viewpager)
        // The archive extra selects page 2 of the pager.
        waitUntil { pager.currentItem == 2 }

        // a push message reaches the running screen through onNewIntent
        controller.newIntent(Intent(app, MainActivity::class.java).putExtra(MainActivity.EXTRA_OPEN_CARGO_ANNOUNCEMENT, true))
        // The cargo board is page 0.
        waitUntil { pager.currentItem == 0 }
        controller.newIntent(Intent(app, MainActivity::class.java).putExtra(MainActivity.EXTRA_OPEN_SERVICE_REPORT, true))
        // The service report opens inside the main screen, which sets its title.
        waitUntil { main.findViewById<TextView>(AppResources.IdRes.tv_title).let { it.isShown && it.text == "Service report" } }
        main.onBackPressedDispatcher.onBackPressed()
        waitUntil { main.viewWithText("New order") != null }
        // Back from the report returns to home and does not finish the activity.
        assertFalse(main.isFinishing)
    }
}
