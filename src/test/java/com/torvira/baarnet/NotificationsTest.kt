/*
 * Drives the notifications screens against the test server for one signed-in mobile. Notices are
 * queued with server.notifyUser before the list opens, so the list's first fetch already holds
 * them. The list is reached either through the drawer or by launching MainActivity with
 * EXTRA_OPEN_NOTIFICATIONS set. Tapping a row starts NotificationDetailsActivity.
 */
package com.torvira.baarnet

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torvira.baarnet.ui.main.activity.MainActivity
import com.torvira.baarnet.ui.notificationsReceived.activity.NotificationDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class NotificationsTest : AppTest() {

    private val mobile = "09121234567"

    @Test
    fun listShowsTheServersNotificationsAndATapShowsOne() {
        val main = startSignedIn()
        server.notifyUser(mobile, "Wallet charged", "100,000 Toman has been added to your wallet.")
        server.notifyUser(mobile, "Order finished", "Your order BN-1 has been delivered.")

        main.openDrawer()
        main.tapDrawerItem("Notifications")
        waitUntil { main.viewWithText("Wallet charged") != null }
        val texts = main.texts()
        // newest first
        assertTrue(texts.indexOf("Order finished") < texts.indexOf("Wallet charged"))

        (main.viewWithText("Order finished")!!.parent as View).performClick()
        val details = next(NotificationDetailsActivity::class.java)
        // under the toolbar: the date, the title, the text, each in its own view
        val date = details.findViewById<TextView>(AppResources.IdRes.tv_date).text.toString()
        // Only the shape of the date is checked: four, two and two digits separated by slashes.
        // The value is not checked.
        assertTrue(date.matches(Regex("\\d{4}/\\d{2}/\\d{2}")))
        // texts() gives the screen's text views in order, so this checks both the content and the
        // layout order. Any extra or missing text view fails the equality.
        assertEquals(listOf("Details", date, "Order finished", "Your order BN-1 has been delivered."), details.texts())
    }

    @Test
    fun theListPagesOnToTheOlderNotifications() {
        signIn(mobile)
        for (i in 1..51) server.notifyUser(mobile, "Notice $i", "Text $i")
        val main = launch(MainActivity::class.java, Intent(app, MainActivity::class.java).putExtra(MainActivity.EXTRA_OPEN_NOTIFICATIONS, true))
        waitUntil { main.viewWithText("Notice 51") != null }
        val list = main.findViewById<RecyclerView>(AppResources.IdRes.rv_orders)
        // 51 notices were posted, so a count of 50 shows the first load stopped one short.
        assertEquals(50, list.adapter!!.itemCount)
        // the first page holds 50: the oldest comes on the second, as the user scrolls to the end
        list.scrollToPosition(49)
        // Each time the condition is checked, the list is scrolled to its current last item. Rows
        // added by the next page's load are pulled into view the same way, until "Notice 1"
        // appears.
        waitUntil { list.scrollToPosition(list.adapter!!.itemCount - 1); main.viewWithText("Notice 1") != null }
    }
}
