/*
 * Drives the invoice screen under Robolectric and checks it against the server. Each test signs
 * in, opens the invoice and waits until the shown cost equals the server's quote for the same
 * points and values. It then works the dialogs and checks toasts, shown text or the order the
 * server stored. quote and waitForCost go together, so a test can wait for a price that is
 * computed again after a change. submit places the order and reads it back by the id that the
 * driver search screen is started with.
 */
package com.torvira.baarnet

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import app.model.Address
import com.google.gson.JsonObject
import com.torvira.baarnet.ui.driverSearch.activity.DriverSearchActivity
import com.torvira.baarnet.ui.invoice.activity.InvoiceActivity
import com.torvira.baarnet.util.formatThousands
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import saman.zamani.persiandate.PersianDate

/** The invoice as the wizard opens it (Enghelab Square to Vanak Square) or as a reorder opens it. */
class InvoiceTest : AppTest() {

    /**
     * Set by each sign-in in invoiceScreen, or by a test itself; quote and submit send it, so it
     * must be set before either runs.
     */
    private lateinit var token: String

    /**
     * Keeps only the built activity; a test that rebuilds the screen needs the controller from
     * invoiceScreen instead.
     */
    private fun openInvoice(): InvoiceActivity = invoiceScreen().get()

    /** The invoice screen as Android holds it, which can rebuild it as on a rotation. */
    private fun invoiceScreen(): ActivityController<InvoiceActivity> {
        // Each call signs in again and replaces the token used by quote and submit.
        token = signIn()
        // setup() takes the activity through create, start and resume so the invoice is on screen;
        // the extras give both types by name and the two points as Address objects.
        return Robolectric.buildActivity(InvoiceActivity::class.java, Intent(app, InvoiceActivity::class.java)
            .putExtra("package_type", "Home furniture")
            .putExtra("vehicle_type", "Nissan pickup")
            .putExtra("origin", Address(address = "Enghelab Square", lat = 35.701, lng = 51.391, name = "Sara Karimi", mobile = "9121234567"))
            .putExtra("destination", Address(address = "Vanak Square", lat = 35.7575, lng = 51.4098, name = "Ali Rezaei", mobile = "9127654321"))).setup()
    }

    /** What the server computes before tax for the invoice's points with these values. */
    private fun quote(cargoValue: Long = 1_000_000, vehicle: String = "Nissan pickup", packageType: String = "Home furniture"): Int =
        request(token, "POST", "api/v1/map/price",
            """{"origin":"35.701,51.391","destination":{"0":"35.7575,51.4098"},"has_insurance":2,""" +
                """"price":$cargoValue,"vehicle_type":"$vehicle","package_type":"$packageType"}"""
        ).getAsJsonObject("data").get("cost").asInt

    /**
     * Reads a TextView's text as a String so it can be compared with String values.
     */
    private fun Activity.text(id: Int): String = findViewById<TextView>(id).text.toString()

    /**
     * Compares with formatThousands(cost) rather than a written number, so the test keeps the same
     * separator rule as the screen.
     */
    private fun Activity.waitForCost(cost: Int) = waitUntil {
        // isShown also needs every parent to be visible, so a cost written into a hidden row does
        // not end the wait.
        findViewById<View>(AppResources.IdRes.tv_order_cost).isShown && text(AppResources.IdRes.tv_order_cost) == formatThousands(cost)
    }

    /**
     * Looks only in the latest dialog and only while it is showing, so a closed dialog gives null;
     * this is how a refused input, with the dialog still open, is told from an accepted one.
     */
    private fun dialogView(id: Int): View? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById(id)

    /**
     * The order id is read from the intent that opens DriverSearchActivity, and the order is
     * fetched from the server, so checks run against what was stored rather than what the screen
     * shows.
     */
    private fun Activity.submit(): JsonObject {
        viewWithText("Place order")!!.performClick()
        val id = next(DriverSearchActivity::class.java).intent.getStringExtra("order_id")
        return request(token, "GET", "api/v1/orders/$id").getAsJsonObject("data").getAsJsonObject("order")
    }

    /**
     * A value under the minimum brings a toast and leaves the dialog open, so the same field takes
     * the second value; that value must then change the quote, show as the insured value and reach
     * the order as package_price.
     */
    @Test
    fun cargoValueBelowTheMinimumIsRefusedAndAValueGoesIntoPriceAndOrder() {
        val invoice = openInvoice()
        invoice.waitForCost(quote())

        invoice.viewWithText("Set value")!!.performClick()
        waitUntil { dialogView(AppResources.IdRes.et_price) != null }
        (dialogView(AppResources.IdRes.et_price) as EditText).setText("500,000")
        invoice.viewWithText("Confirm")!!.performClick()
        // Waiting for the toast, rather than asserting at once, lets the refusal arrive after the
        // click has been handled.
        waitUntil { ShadowToast.getTextOfLatestToast() == "The cargo value must be at least 1,000,000 Toman" }
        (dialogView(AppResources.IdRes.et_price) as EditText).setText("50,000,000")
        invoice.viewWithText("Confirm")!!.performClick()

        // The new cargo value is part of the price request, so the cost must match the quote for
        // 50,000,000.
        invoice.waitForCost(quote(cargoValue = 50_000_000))
        assertEquals("50,000,000 Toman", invoice.text(AppResources.IdRes.tv_insurance_price))
        assertEquals(50_000_000, invoice.submit().get("package_price").asInt)
    }

    /**
     * recreate() rebuilds the activity as a rotation would; the value dialog and the gift card
     * list both lie over the invoice and must be gone once the cost has loaded again.
     */
    @Test
    fun aDialogOrTheCardListOverTheInvoiceClosesWhenTheScreenIsRebuilt() {
        val screen = invoiceScreen()
        // Registering the card on the server first gives the gift card list a row to show.
        request(token, "POST", "api/v1/user/giftcards/verify", """{"code":"WELCOME50"}""")
        screen.get().waitForCost(quote())

        screen.get().viewWithText("Set value")!!.performClick()
        waitUntil { dialogView(AppResources.IdRes.et_price) != null }
        screen.recreate()
        screen.get().waitForCost(quote())
        assertNull(dialogView(AppResources.IdRes.et_price))
        screen.get().viewWithText("Set value")!!.performClick()
        waitUntil { dialogView(AppResources.IdRes.et_price) != null }
        // Closing the dialog by hand means the latest dialog no longer holds et_price before the
        // gift card step.
        ShadowDialog.getLatestDialog().dismiss()

        screen.get().viewWithText("Gift card")!!.performClick()
        waitUntil { screen.get().viewWithText("WELCOME50 - 50,000 Toman") != null }
        screen.recreate()
        screen.get().waitForCost(quote())
        assertNull(screen.get().viewWithText("WELCOME50 - 50,000 Toman"))
    }

    @Test
    fun aWorkerCountOfZeroIsRefused() {
        val invoice = openInvoice()
        invoice.waitForCost(quote())
        invoice.findViewById<View>(R.id.switch_worker).performClick()
        waitUntil { dialogView(R.id.et_count) != null }
        (dialogView(R.id.et_count) as EditText).setText("00")
        invoice.viewWithText("Confirm")!!.performClick()
        assertEquals("Enter the number of workers", ShadowToast.getTextOfLatestToast())
        assertNotNull(dialogView(R.id.et_count))
    }

    @Test
    fun giftCardComesOffWhatIsLeftToPayAlsoAfterThePriceChanges() {
        val invoice = openInvoice()
        request(token, "POST", "api/v1/user/giftcards/verify", """{"code":"WELCOME50"}""")
        invoice.waitForCost(quote())

        invoice.viewWithText("Gift card")!!.performClick()
        waitUntil { invoice.viewWithText("WELCOME50 - 50,000 Toman") != null }
        (invoice.viewWithText("WELCOME50 - 50,000 Toman")!!.parent as View).performClick()
        waitUntil { invoice.text(AppResources.IdRes.tv_discount_price) == "${formatThousands(quote() - 50_000)} Toman" }

        invoice.findViewById<View>(AppResources.IdRes.iv_edit_vehicle_type).performClick()
        waitUntil { invoice.viewWithText("Pride van") != null }
        (invoice.viewWithText("Pride van")!!.parent as View).performClick()
        // Choosing Pride van and confirming changes the vehicle type, which the next quote call
        // must use too.
        invoice.viewWithText("Confirm")!!.performClick()
        val cost = quote(vehicle = "Pride van")
        invoice.waitForCost(cost)
        waitUntil { invoice.text(AppResources.IdRes.tv_discount_price) == "${formatThousands(cost - 50_000)} Toman" }
    }

    @Test
    fun reservationMoreThanAWeekAheadIsRefusedAndTomorrowGoesWithTheOrder() {
        val invoice = openInvoice()
        invoice.waitForCost(quote())
        val reservation = invoice.findViewById<SwitchCompat>(AppResources.IdRes.switch_reservation)
        // Each pick turns the switch on again, which opens the date dialog; its wheels are taken
        // in view order as year, month and day.
        fun pickDay(daysAhead: Long) {
            reservation.performClick()
            val wheels = mutableListOf<NumberPicker>()
            waitUntil { ShadowDialog.getLatestDialog()?.window?.decorView?.let { collect(it, wheels) }; wheels.size == 3 }
            // The day is now plus daysAhead whole days, e.g. 8 adds 691,200,000 ms, read in the
            // Persian calendar to match the wheels.
            val day = PersianDate(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(daysAhead))
            wheels[0].value = day.shYear
            wheels[1].value = day.shMonth
            wheels[2].value = day.shDay
            invoice.viewWithText("Confirm")!!.performClick()
        }

        pickDay(8)
        waitUntil { ShadowToast.getTextOfLatestToast() == "Choose a date from today up to seven days ahead" }
        // Eight days is past the seven-day limit named in the toast, so the switch must fall back
        // to off.
        assertFalse(reservation.isChecked)

        pickDay(0)
        // then the hour of that day
        waitUntil { dialogView(AppResources.IdRes.time_picker) != null }
        invoice.viewWithText("Confirm")!!.performClick()
        val today = PersianDate(System.currentTimeMillis())
        // The expected start of the text pads the year to four digits and the month and day to
        // two, then adds a space, so a month of 2 is written as 02; the hour follows.
        val day = String.format("%04d/%02d/%02d ", today.shYear, today.shMonth, today.shDay)
        waitUntil { reservation.isChecked && reservation.text.startsWith(day) }
        // The whole switch text, date and hour, must equal the order's scheduled_on.
        assertEquals(reservation.text.toString(), invoice.submit().get("scheduled_on").asString)
    }

    /**
     * Walks the view tree depth first and adds every NumberPicker in child order.
     */
    private fun collect(view: View, wheels: MutableList<NumberPicker>) {
        if (view is NumberPicker) wheels += view
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), wheels)
    }

    @Test
    fun proposedPriceMustDifferFromThePriceAndIsWhatTheOrderCosts() {
        val invoice = openInvoice()
        invoice.waitForCost(quote())

        invoice.findViewById<View>(AppResources.IdRes.switch_price).performClick()
        waitUntil { dialogView(AppResources.IdRes.seekbar) != null }
        invoice.viewWithText("Confirm")!!.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "The price you offer is not accepted" }
        (dialogView(AppResources.IdRes.seekbar) as SeekBar).progress = 5
        invoice.viewWithText("Confirm")!!.performClick()

        waitUntil { invoice.text(AppResources.IdRes.tv_suggested_amount).endsWith(" Toman") }
        // Removes the Toman suffix and the commas, e.g. 1,250,000 Toman gives 1250000.
        val offered = invoice.text(AppResources.IdRes.tv_suggested_amount).removeSuffix(" Toman").replace(",", "").toLong()
        assertTrue(offered > quote())
        assertEquals(offered, invoice.submit().get("cost").asLong)
    }

    @Test
    fun reorderFillsTheInvoiceFromTheOrder() {
        token = signIn()
        val id = placeOrder(token, ""","package_price":3000000,"workers_count":"2"""")
        request(token, "POST", "api/v1/orders/cancel/$id")
        val invoice = launch(InvoiceActivity::class.java, Intent(app, InvoiceActivity::class.java).putExtra("order_id", id))

        // The quote uses the order's own types, which differ from the ones the wizard opens with.
        invoice.waitForCost(quote(cargoValue = 3_000_000, vehicle = "Pickup van", packageType = "Furniture"))
        assertEquals("Furniture", invoice.text(AppResources.IdRes.tv_package_type))
        assertEquals("Pickup van", invoice.text(AppResources.IdRes.tv_vehicle_type))
        assertEquals("3,000,000 Toman", invoice.text(AppResources.IdRes.tv_insurance_price))
        assertNotNull(invoice.viewWithText("2 people"))
        assertNotNull(invoice.viewWithText("Enghelab Square, Enghelab Street, Tehran"))
    }
}
