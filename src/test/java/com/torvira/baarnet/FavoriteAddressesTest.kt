/*
 * Drives the favourite-address screens as a user would. One test adds an address by moving the map
 * and filling in the details dialog, checks it on the server and in the list, then deletes it. The
 * other saves an address through the server's API, then picks it as a new order's origin on the
 * wizard's map. Server state is read through AppTest.request with a token for the signed-in
 * mobile.
 */
package com.torvira.baarnet

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.torvira.baarnet.ui.address.activity.AddFavoriteAddressActivity
import com.torvira.baarnet.ui.registerOrder.activity.RegisterOrderActivity
import org.belrotro.mapsdk.MapView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class FavoriteAddressesTest : AppTest() {

    /**
     * Asks for the first page of 20 favourites. A test here never saves more than one, so a single
     * page is enough.
     */
    private fun favourites(token: String) =
        request(token, "GET", "api/v1/address/favorites/0/20").getAsJsonObject("data").getAsJsonArray("addresses")

    /** Drags the map by (dx, dy) pixels from its middle, as a finger would. */
    private fun MapView.drag(dx: Float, dy: Float) {
        // The three events share a down time of t and are 100 ms apart, so the map sees one
        // continuous drag. A drag of (60, 80) moves the finger 100 pixels.
        val t = SystemClock.uptimeMillis()
        val x = width / 2f
        val y = height / 2f
        dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, x + dx, y + dy, 0))
        dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x + dx, y + dy, 0))
    }

    @Test
    fun anAddressAddedOnTheMapIsListedAndDeleted() {
        val main = startSignedIn()
        main.openDrawer()
        main.tapDrawerItem("Favourite addresses")
        // The server is new for each test, so the list starts empty.
        waitUntil { main.viewWithText("No favourite addresses yet") != null }
        main.viewWithText("Add favourite address")!!.performClick()

        val add = next(AddFavoriteAddressActivity::class.java)
        val map = add.findViewById<MapView>(R.id.map_view)
        // The test waits for the first centre's address before dragging. Otherwise the later wait
        // could match a lookup made before the map moved.
        waitUntil { add.texts().any { it.contains("Isfahan") } }
        // the user moves the map; its new centre is looked up again
        map.drag(60f, 80f)
        val centre = map.cameraTargetPosition
        // Five decimals, as the shown address ends with them. For example, a centre of 35.7012345,
        // 51.3912345 shows as (35.70123, 51.39123).
        val shown = "(%.5f, %.5f)".format(centre.latitude, centre.longitude)
        waitUntil { add.texts().any { it.endsWith(shown) } }
        add.viewWithText("Confirm")!!.performClick()

        // Confirm opens a dialog for the address details. Its fields are found through the latest
        // shown dialog.
        waitUntil { ShadowDialog.getLatestDialog()?.findViewById<EditText>(R.id.et_name)?.isShown == true }
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.et_name).setText("Ali Rezaei")
        dialog.findViewById<EditText>(R.id.et_mobile).setText("09121112233")
        dialog.findViewById<EditText>(R.id.et_additional_address).setText("Gate 2")
        // a favourite needs a title
        add.viewWithText("Confirm")!!.performClick()
        // The toast is read right after the tap, so the check runs before any request is made.
        assertEquals("Fill in the address details", ShadowToast.getTextOfLatestToast())
        dialog.findViewById<EditText>(R.id.et_address_title).setText("Home")
        add.viewWithText("Confirm")!!.performClick()
        waitUntil { add.isFinishing }

        // A fresh token for the same mobile lets the test read the server's copy directly.
        val token = server.signedIn("09121234567", "Sara Karimi")
        val saved = favourites(token).single().asJsonObject
        assertEquals("Home", saved.get("title").asString)
        // The saved point must match the camera target to 1e-9.
        assertEquals(centre.latitude, saved.get("lat").asDouble, 1e-9)
        assertEquals(centre.longitude, saved.get("lng").asDouble, 1e-9)
        // The form was given 09121112233, but the stored number has no leading 0.
        assertEquals("9121112233", saved.get("mobile").asString)

        // back on the list, which loads again
        shadowOf(main).receiveResult(add.intent, shadowOf(add).resultCode, shadowOf(add).resultIntent)
        waitUntil { main.viewWithText("Home") != null }
        // The list entry shows the same coordinate suffix as the add screen did.
        assertTrue(main.texts().any { it.endsWith(shown) })

        main.viewWithText("Delete")!!.performClick()
        waitUntil { main.viewWithText("Do you want to delete this address?") != null }
        main.viewWithText("Yes")!!.performClick()
        waitUntil { main.viewWithText("No favourite addresses yet") != null }
        // The deletion reached the server, not only the list.
        assertEquals(0, favourites(token).size())
    }

    @Test
    fun aSavedAddressIsPickedForAnOrdersOrigin() {
        val token = signIn()
        // The address is saved before the app starts, so the picker finds it on its first load.
        request(token, "POST", "api/v1/address/favorites",
            """{"title":"Office","name":"Sara Karimi","mobile":"9121234567","lat":35.7575,"lng":51.4098,"address":"Vanak Square, Tehran","comment":"Floor 3"}""")
        val main = startSignedIn()
        waitUntil { main.viewWithText("New order") != null }
        main.viewWithText("New order")!!.performClick()
        val wizard = next(RegisterOrderActivity::class.java)
        // The wizard's first two steps each take a tapped tile and then Confirm: the package type,
        // then the vehicle.
        for (type in listOf("Home furniture", "Mazda pickup")) {
            waitUntil { wizard.viewWithText(type) != null }
            (wizard.viewWithText(type)!!.parent as View).performClick()
            wizard.viewWithText("Confirm")!!.performClick()
        }
        waitUntil { wizard.viewWithText("Confirm origin") != null }
        // The origin map is the last fragment added to the wizard.
        val map = wizard.supportFragmentManager.fragments.last()
        map.requireView().findViewById<View>(R.id.iv_favorite_address).performClick()

        // the saved addresses, to pick from: no adding or deleting here
        waitUntil { wizard.viewWithText("Office") != null }
        assertNull(wizard.viewWithText("Delete"))
        (wizard.viewWithText("Office")!!.parent as View).performClick()
        // Picking closes the list; the map fragment must be resumed again before its views are
        // read.
        waitUntil { map.isResumed && wizard.viewWithText("Confirm origin") != null }
        val camera = map.requireView().findViewById<MapView>(R.id.map_view).cameraTargetPosition
        // The camera moves to the saved point exactly.
        assertEquals(35.7575, camera.latitude, 1e-9)
        assertEquals(51.4098, camera.longitude, 1e-9)
        // The shown address comes from looking up the point. It is not the address text that was
        // saved.
        waitUntil { map.requireView().findViewById<TextView>(R.id.tv_address).text.toString() == "Vanak Square, Vali Asr Street, Tehran" }
        // the origin's details come from the saved address
        wizard.viewWithText("Confirm origin")!!.performClick()
        waitUntil { ShadowDialog.getLatestDialog()?.findViewById<EditText>(R.id.et_additional_address)?.isShown == true }
        // The saved comment fills the origin's additional-address field.
        assertEquals("Floor 3", ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.et_additional_address).text.toString())
    }
}
