/*
 * Drives the order wizard, RegisterOrderActivity, under Robolectric: package and vehicle types,
 * the origin and its sender, the destination and its receiver, then the invoice and the order the
 * server stores. Each step is a fragment laid over the one before, so step() reads the view of the
 * top fragment and address() reads its address line. dragMap sends a finger drag to the map and
 * waits for the address of the new centre; tapRow clicks the row that holds a text. Two more tests
 * check that rebuilding the wizard drops an open search, and that back walks back through the
 * steps before leaving.
 */
package com.torvira.baarnet

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.model.Address
import com.torvira.baarnet.ui.driverSearch.activity.DriverSearchActivity
import com.torvira.baarnet.ui.invoice.activity.InvoiceActivity
import com.torvira.baarnet.ui.registerOrder.activity.RegisterOrderActivity
import com.torvira.baarnet.util.formatThousands
import org.belrotro.mapsdk.MapView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog

class NewOrderTest : AppTest() {

    /** Taps the list row (package or vehicle type, search result) that shows this text. */
    private fun Activity.tapRow(text: String) {
        // The click goes to the text's parent, the row, because the row rather than the text takes
        // clicks.
        waitUntil { viewWithText(text) != null }
        (viewWithText(text)!!.parent as View).performClick()
    }

    /** The step on top: each step of the wizard lies over the one before. */
    private fun RegisterOrderActivity.step(): View = supportFragmentManager.fragments.last().requireView()

    private fun RegisterOrderActivity.address(): String = step().findViewById<TextView>(AppResources.IdRes.tv_address).text.toString()

    /** Drags the map by this many pixels, as a finger would, and waits for the address of its new centre. */
    private fun RegisterOrderActivity.dragMap(dx: Float, dy: Float) {
        val map = step().findViewById<MapView>(AppResources.IdRes.map_view)
        val before = address()
        val t = SystemClock.uptimeMillis()
        // The drag starts at the centre of the map view.
        val x = map.width / 2f
        val y = map.height / 2f
        map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        // Four MOVE events, 20 ms apart, cover the distance in equal quarters, e.g. dx -120 puts x
        // at -30, -60, -90 and -120 from the start; UP lands at the end point 100 ms after DOWN.
        for (i in 1..4) {
            map.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20L, MotionEvent.ACTION_MOVE, x + dx * i / 4, y + dy * i / 4, 0))
        }
        map.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x + dx, y + dy, 0))
        // The wait ends once the text differs both from the old address and from the receiving
        // message; a not-found text would also end it.
        waitUntil { address() != before && address() != app.getString(AppResources.StringRes.receiving_address) }
    }

    /**
     * Package type, then vehicle type, each confirmed; the origin step is ready once its Confirm
     * origin button shows.
     */
    private fun Activity.pickTypes() {
        tapRow("Home furniture")
        viewWithText("Confirm")!!.performClick()
        tapRow("Mazda pickup")
        viewWithText("Confirm")!!.performClick()
        waitUntil { viewWithText("Confirm origin") != null }
    }

    @Test
    fun newOrderFromHomeIsPricedSubmittedAndSearchedFor() {
        val main = startSignedIn()
        waitUntil { main.viewWithText("New order") != null }
        main.viewWithText("New order")!!.performClick()
        val wizard = next(RegisterOrderActivity::class.java)
        wizard.pickTypes()

        // the origin by search
        wizard.step().findViewById<View>(AppResources.IdRes.iv_search).performClick()
        waitUntil { wizard.step().findViewById<EditText>(AppResources.IdRes.et_query) != null }
        wizard.step().findViewById<EditText>(AppResources.IdRes.et_query).setText("Enghelab")
        // Search rows read as the name, a dash, then the full address; choosing one moves the
        // origin there, and address() must then show the full address.
        wizard.tapRow("Enghelab Square - Enghelab Square, Enghelab Street, Tehran")
        waitUntil { wizard.address() == "Enghelab Square, Enghelab Street, Tehran" }
        wizard.viewWithText("Confirm origin")!!.performClick()
        // the sender is the user
        waitUntil { wizard.viewWithText("Sara Karimi") != null && wizard.viewWithText("09121234567") != null }
        wizard.viewWithText("Confirm")!!.performClick()

        // the destination by moving the map; location access is not given (the app says why, and on
        // Cancel the map starts at the origin)
        waitUntil { wizard.viewWithText("Confirm destination") != null && wizard.viewWithText("Cancel") != null }
        wizard.viewWithText("Cancel")!!.performClick()
        // The drag moves the map centre off the origin, so the destination gets an address of its
        // own.
        wizard.dragMap(-120f, -90f)
        wizard.viewWithText("Confirm destination")!!.performClick()
        // Confirming the destination opens a dialog for the receiver's name and mobile; its
        // Confirm leads to the invoice.
        waitUntil { ShadowDialog.getLatestDialog()?.findViewById<EditText>(AppResources.IdRes.et_name) != null }
        ShadowDialog.getLatestDialog().findViewById<EditText>(AppResources.IdRes.et_name).setText("Ali Rezaei")
        ShadowDialog.getLatestDialog().findViewById<EditText>(AppResources.IdRes.et_mobile).setText("09127654321")
        wizard.viewWithText("Confirm")!!.performClick()

        val invoice = next(InvoiceActivity::class.java)
        assertEquals("Home furniture", invoice.intent.getStringExtra("package_type"))
        assertEquals("Mazda pickup", invoice.intent.getStringExtra("vehicle_type"))
        val origin = invoice.intent.getParcelableExtra<Address>("origin")!!
        val destination = invoice.intent.getParcelableExtra<Address>("destination")!!
        // The origin's latitude must be that of the searched place, within 1e-9.
        assertEquals(35.7010, origin.lat!!, 1e-9)
        assertEquals("Ali Rezaei", destination.name)

        // the price is the server's for these points, types and the cargo value the invoice starts with
        val quote = request(server.signedIn("09121234567", "Sara Karimi"), "POST", "api/v1/map/price",
            """{"origin":"${origin.lat},${origin.lng}","destination":{"0":"${destination.lat},${destination.lng}"},""" +
                """"has_insurance":2,"price":1000000,"vehicle_type":"Mazda pickup","package_type":"Home furniture"}"""
        ).getAsJsonObject("data").get("cost").asInt
        val cost = invoice.findViewById<TextView>(AppResources.IdRes.tv_order_cost)
        waitUntil { cost.isShown && cost.text == formatThousands(quote) }
        // With no discount the amount to pay is the quote plus a tenth, rounded down to whole
        // thousands by integer division, e.g. 1,234,567 × 110 / 100 = 1,358,023, then / 1000 ×
        // 1000 = 1,358,000.
        assertEquals("${formatThousands(quote * 110 / 100 / 1000 * 1000)} Toman",
            invoice.findViewById<TextView>(AppResources.IdRes.tv_discount_price).text.toString())

        invoice.viewWithText("Place order")!!.performClick()
        // The order id comes from the intent that starts the driver search; the order is fetched
        // with the same user's token.
        val id = next(DriverSearchActivity::class.java).intent.getStringExtra("order_id")!!
        val order = request(server.signedIn("09121234567", "Sara Karimi"), "GET", "api/v1/orders/$id")
            .getAsJsonObject("data").getAsJsonObject("order")
        assertEquals("Enghelab Square, Enghelab Street, Tehran", order.getAsJsonObject("source_address").get("address").asString)
        assertEquals(destination.address, order.getAsJsonArray("destination_addresses")[0].asJsonObject.get("address").asString)
        assertEquals("Mazda pickup", order.get("vehicle_type").asString)
    }

    @Test
    fun theAddressSearchClosesWhenTheWizardIsRebuilt() {
        signIn()
        val screen = Robolectric.buildActivity(RegisterOrderActivity::class.java).setup()
        screen.get().pickTypes()
        screen.get().step().findViewById<View>(AppResources.IdRes.iv_search).performClick()
        waitUntil { screen.get().step().findViewById<EditText>(AppResources.IdRes.et_query) != null }

        screen.recreate()
        waitUntil { screen.get().viewWithText("Confirm origin") != null }
        assertNull(screen.get().step().findViewById<EditText>(AppResources.IdRes.et_query))
    }

    @Test
    fun backOnTheVehicleStepReturnsToThePackageAndThereLeavesTheWizard() {
        signIn()
        val wizard = launch(RegisterOrderActivity::class.java)
        wizard.tapRow("Home furniture")
        wizard.viewWithText("Confirm")!!.performClick()
        waitUntil { wizard.viewWithText("Mazda pickup") != null }

        wizard.onBackPressedDispatcher.onBackPressed()
        waitUntil { wizard.viewWithText("Home furniture") != null }
        assertTrue(!wizard.isFinishing)
        wizard.onBackPressedDispatcher.onBackPressed()
        assertTrue(wizard.isFinishing)
    }
}
