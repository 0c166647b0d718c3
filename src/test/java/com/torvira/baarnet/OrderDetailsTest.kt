/*
 * Checks the order-details screen for two kinds of orders. One order is driven on the server to
 * status 7 by repeated delivery-info requests. The other is advanced by a single request. The
 * screen is launched directly with the order id and the score-dialog flag. Its text is compared
 * with the order as the server returns it through order(id).
 */
package com.torvira.baarnet

import android.content.Intent
import android.net.Uri
import android.provider.OpenableColumns
import com.google.gson.JsonObject
import com.torvira.baarnet.ui.order.activity.OrderDetailsActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** A finished order's details: its price, the bill of lading as PDF, the signature, the driver's score. */
class OrderDetailsTest : AppTest() {

    /**
     * Set by each test's signIn call. order() and finishedOrder() read it, so they must not run
     * before it is set.
     */
    private lateinit var token: String

    /**
     * Unwraps data.order from the server's answer for the order. Screen text and the stored rating
     * are checked against these fields.
     */
    private fun order(id: String): JsonObject = request(token, "GET", "api/v1/orders/$id").getAsJsonObject("data").getAsJsonObject("order")

    /** An order whose trip the driver has driven to its end. */
    private fun finishedOrder(): String {
        val id = placeOrder(token)
        // Each delivery-info request moves the trip on, as the app's own requests would. The loop
        // stops at the first read of status 7.
        while (order(id).get("status").asInt != 7) request(token, "GET", "api/v1/orders/current/delivery/info/$id")
        return id
    }

    /**
     * order_id picks the order. show_driver_score_dialog decides whether the rating sheet may open
     * over the details.
     */
    private fun details(id: String, askScore: Boolean): OrderDetailsActivity = launch(OrderDetailsActivity::class.java,
        Intent(app, OrderDetailsActivity::class.java).putExtra("order_id", id).putExtra("show_driver_score_dialog", askScore))

    @Test
    fun finishedOrderFromTheArchiveShowsItsPriceBillOfLadingSignatureAndTakesTheScore() {
        token = signIn()
        val id = finishedOrder()
        val finished = order(id)
        val details = details(id, askScore = true)

        // the driver is not rated yet: the score sheet comes first
        waitUntil { details.viewWithText("Send rating") != null }
        assertTrue(details.viewWithText(finished.get("deliveries_fullname").asString) != null)
        details.viewWithText("Send rating")!!.performClick()
        waitUntil { details.viewWithText("Send rating") == null }
        // The rating is sent without any stars being touched, and the server then holds 5.
        assertEquals("5", order(id).get("rate").asString)

        // %,d groups thousands with commas in the test's locale, so a cost of 250000 must appear
        // as "250,000 Toman".
        assertTrue(details.viewWithText("%,d Toman".format(finished.get("cost").asLong)) != null)

        details.viewWithText("Bill of lading")!!.performClick()
        var viewer: Intent? = null
        // nextStartedActivity returns each started intent once and null when none is queued. The
        // also block keeps the first non-null one for the checks below.
        waitUntil { shadowOf(app).nextStartedActivity?.also { viewer = it } != null }
        assertEquals(Intent.ACTION_VIEW, viewer!!.action)
        assertEquals("application/pdf", viewer!!.type)
        val pdf: Uri = viewer!!.data!!
        assertEquals("com.torvira.baarnet.provider", pdf.authority)
        // Without the read grant, the PDF viewer could not open the content URI.
        assertTrue(viewer!!.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        // the provider serves the saved file under that address
        val file = File(app.getExternalFilesDir(null), "freightapp/Barnameh/barnameh.pdf")
        assertEquals("%PDF", file.readText().take(4))
        // A query with no projection on the provider's URI returns its display-name and size
        // columns. These are matched against the saved file.
        app.contentResolver.query(pdf, null, null, null, null)!!.use {
            it.moveToFirst()
            assertEquals(file.name, it.getString(it.getColumnIndex(OpenableColumns.DISPLAY_NAME)))
            assertEquals(file.length(), it.getLong(it.getColumnIndex(OpenableColumns.SIZE)))
        }

        details.viewWithText("Signature")!!.performClick()
        waitUntil { details.viewWithText("Recipient's signature") != null }
        assertTrue(details.viewWithText(finished.get("signature_owner").asString) != null)
    }

    @Test
    fun orderStillOnItsWayAsksNoScoreAndHasNoSignatureYet() {
        token = signIn()
        val id = placeOrder(token)
        // Only one delivery-info request is made, so the order is not driven on to status 7 as
        // finishedOrder does.
        request(token, "GET", "api/v1/orders/current/delivery/info/$id")
        // as the payment opens it, for its price details
        val details = details(id, askScore = false)
        waitUntil { details.viewWithText("Signature") != null }

        details.viewWithText("Signature")!!.performClick()
        // With no signature, the tap gives a toast instead of opening the signature sheet.
        assertEquals("No signature has been recorded", ShadowToast.getTextOfLatestToast())
        assertNull(details.viewWithText("Recipient's signature"))
        assertNull(details.viewWithText("Send rating"))
    }
}
