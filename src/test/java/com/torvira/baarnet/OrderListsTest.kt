/*
 * Exercises the Current, Archive and Service report lists in MainActivity for one signed-in user.
 * Orders are placed on the test server, sometimes with JSON fragments that schedule them or set
 * their order_status. The tests then tap through each row's buttons and confirm dialogs. Results
 * are checked two ways: through status(id) on the server and through the intents the taps start,
 * which startedIntent() collects.
 */
package com.torvira.baarnet

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import auth.AppConstants
import com.torvira.baarnet.ui.invoice.activity.InvoiceActivity
import com.torvira.baarnet.ui.order.activity.OrderDetailsActivity
import com.torvira.baarnet.ui.order.activity.OrderTrackingActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class OrderListsTest : AppTest() {

    /**
     * lazy, so the first use in each test signs the user in on that test's server. Later uses get
     * the same token.
     */
    private val token by lazy { server.signedIn("09121234567", "Sara Karimi") }

    /**
     * The tap goes to the view holding the tab title, the title's parent.
     */
    private fun Activity.openTab(title: String) {
        (viewWithText(title)!!.parent as View).performClick()
    }

    /** Taps the item's button and says yes when asked. */
    private fun Activity.tapAndConfirm(button: String) {
        viewWithText(button)!!.performClick()
        waitUntil { viewWithText("Yes") != null }
        viewWithText("Yes")!!.performClick()
    }

    private fun status(id: String): Int {
        val answer = request(token, "GET", "api/v1/orders/$id")
        // A 404 answer means the order no longer exists and is mapped to 0, so a deleted order
        // reads as status 0. Any other answer must carry data.order, or the call throws.
        return if (answer.get("result").asInt == 404) 0 else answer.getAsJsonObject("data").getAsJsonObject("order").get("status").asInt
    }

    private fun startedIntent(): Intent {
        var started: Intent? = null
        // nextStartedActivity hands out each started intent once, so every call returns the next
        // activity started after the previous check.
        waitUntil { shadowOf(app).nextStartedActivity?.also { started = it } != null }
        return started!!
    }

    @Test
    fun reservedOrderIsCancelledInCurrentThenDeletedFromTheArchive() {
        // The driver delay is ten minutes, far longer than the test runs. The order therefore
        // stays unassigned and can still be cancelled.
        server.setDriverDelayMillis(600_000)
        // The fragment begins with a comma and continues the order's JSON with a scheduled time.
        // The Current tab shows that time as "Booked for".
        val id = placeOrder(token, ""","scheduled_on":"1405/09/25 10:00"""")
        val main = startSignedIn()
        main.openTab("Current")
        waitUntil { main.viewWithText("Booked for 1405/09/25 10:00") != null }

        main.tapAndConfirm("Cancel order")
        waitUntil { main.viewWithText("No orders yet") != null }
        // After the cancel, the order still exists on the server with status 5, so it shows up
        // again under Archive.
        assertEquals(5, status(id))

        main.openTab("Archive")
        waitUntil { main.viewWithText("BN-$id") != null && main.viewWithText("Cancelled") != null }
        main.tapAndConfirm("Delete")
        waitUntil { main.viewWithText("No orders yet") != null }
        // Delete removes the order, so the server answers 404 and status() reads 0.
        assertEquals(0, status(id))
    }

    @Test
    fun orderTakenByADriverOpensItsTrackingFromCurrent() {
        val id = placeOrder(token)
        val main = startSignedIn()
        main.openTab("Current")
        waitUntil { main.viewWithText("BN-$id") != null }

        // With no driver delay the order is taken, and Details here starts OrderTrackingActivity
        // rather than the details screen.
        main.viewWithText("Details")!!.performClick()
        startedIntent().let {
            assertEquals(OrderTrackingActivity::class.java.name, it.component!!.className)
            assertEquals(id, it.getStringExtra("order_id"))
        }
    }

    @Test
    fun cancelThatTheServerRefusesShowsItsMessage() {
        server.setDriverDelayMillis(600_000)
        val id = placeOrder(token, ""","scheduled_on":"1405/09/25 10:00"""")
        val main = startSignedIn()
        main.openTab("Current")
        waitUntil { main.viewWithText("BN-$id") != null }
        // cancelled meanwhile from elsewhere
        request(token, "POST", "api/v1/orders/cancel/$id")

        main.tapAndConfirm("Cancel order")
        waitUntil { ShadowToast.getTextOfLatestToast() == "This order is already cancelled and can't be cancelled." }
    }

    @Test
    fun cargoBoardOrderIsDeleted() {
        // With order_status 733 the row shows without a tab being opened. The same "Cancel order"
        // button ends with status 0, the order gone, not the cancelled status 5.
        val id = placeOrder(token, ""","order_status":733""")
        val main = startSignedIn()
        waitUntil { main.viewWithText("BN-$id") != null }

        main.tapAndConfirm("Cancel order")
        waitUntil { main.viewWithText("No orders yet") != null }
        assertEquals(0, status(id))
    }

    @Test
    fun serviceReportListsAFinishedOrderWithItsDetailsAndReorder() {
        val id = placeOrder(token)
        // the driver takes it and goes through the trip as the app asks for his state
        while (status(id) != 7) request(token, "GET", "api/v1/orders/current/delivery/info/$id")
        // the menu button's first-run guide (titled "Service report" too) was seen on an earlier run
        app.getSharedPreferences(AppConstants.PREFERENCES_NAME, Context.MODE_PRIVATE).edit()
            .putBoolean("first_run_main", false).commit()
        val main = startSignedIn()
        main.openDrawer()
        main.tapDrawerItem("Service report")
        waitUntil { main.viewWithText("BN-$id") != null }

        // Both buttons belong to the finished order's row. Each start is read from the queue in
        // turn, so the two checks see their own intent.
        main.viewWithText("Details")!!.performClick()
        startedIntent().let {
            assertEquals(OrderDetailsActivity::class.java.name, it.component!!.className)
            assertEquals(id, it.getStringExtra("order_id"))
        }
        main.viewWithText("Order again")!!.performClick()
        startedIntent().let {
            assertEquals(InvoiceActivity::class.java.name, it.component!!.className)
            assertEquals(id, it.getStringExtra("order_id"))
        }
    }
}
