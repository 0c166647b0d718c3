/*
 * Exercises the gift-card screen, reached from the drawer or added in select mode. Codes are typed
 * and applied, then the list and the server's records are checked. Cards can also be seeded
 * through the verify endpoint before the app starts. Both an empty code and a code the server does
 * not hold are refused.
 */
package com.torvira.baarnet

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model.GiftCard
import com.torvira.baarnet.ui.gift.fragment.GiftCardFragment
import com.torvira.baarnet.ui.main.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.shadows.ShadowToast

class GiftCardsTest : AppTest() {

    /**
     * The list starts empty because each test has a fresh server.
     */
    private fun openGiftCards(): MainActivity {
        val main = startSignedIn()
        main.openDrawer()
        main.tapDrawerItem("Gift cards")
        waitUntil { main.viewWithText("No gift cards yet") != null }
        return main
    }

    /**
     * Types the code, then taps Apply.
     */
    private fun MainActivity.apply(code: String) {
        findViewById<EditText>(R.id.et_code).setText(code)
        viewWithText("Apply")!!.performClick()
    }

    @Test
    fun aCodeTheServerHoldsIsAddedAndListed() {
        val main = openGiftCards()
        main.apply("BAAR100")
        // The row shows the code, then its amount with a thousands separator.
        waitUntil { main.viewWithText("BAAR100 - 100,000 Toman") != null }
        assertNull(main.viewWithText("No gift cards yet"))
        // The card is also held by the server for this user.
        val cards = request(server.signedIn("09121234567", "Sara Karimi"), "GET", "api/v1/user/giftcards").getAsJsonArray("data")
        assertEquals("BAAR100", cards.single().asJsonObject.get("code").asString)
        // listed from the drawer, a card is not for use
        (main.viewWithText("BAAR100 - 100,000 Toman")!!.parent as View).performClick()
        // The toast is read right after the tap, so the refusal comes without a server round trip.
        assertEquals("This gift card cannot be used", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun anEmptyOrUnknownCodeIsRefused() {
        val main = openGiftCards()
        main.apply("")
        // An empty code is refused at once, since the toast is checked without waiting.
        assertEquals("Enter a gift code", ShadowToast.getTextOfLatestToast())
        main.apply("FREIGHT4X")
        // An unknown code needs the server's answer, so the test waits for that toast.
        waitUntil { ShadowToast.getTextOfLatestToast() == "This gift code is not valid." }
        assertNull(main.viewWithText("FREIGHT4X - 30,000 Toman"))
    }

    @Test
    fun selectModeHandsTheTappedCardBack() {
        val token = signIn()
        // Verifying a code through the API adds its card for this user, as Apply does.
        request(token, "POST", "api/v1/user/giftcards/verify", """{"code":"WELCOME50"}""")
        request(token, "POST", "api/v1/user/giftcards/verify", """{"code":"FREIGHT3X"}""")
        val main = startSignedIn()
        var selected: GiftCard? = null
        // Passing true gives the select mode the test name refers to. The lambda receives the
        // tapped card.
        val fragment = GiftCardFragment(true, { selected = it })
        // The fragment is laid over the main screen's content.
        main.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commit()
        waitUntil { main.viewWithText("FREIGHT3X - 30,000 Toman") != null }
        (main.viewWithText("FREIGHT3X - 30,000 Toman")!!.parent as View).performClick()
        assertEquals("FREIGHT3X", selected!!.code)
        // The amount comes back as a plain number, 30000, without formatting.
        assertEquals(30_000, selected!!.amount)
        // the tapped card, and only it, is marked
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.rv_gift_codes)
        // drawUntil is used because a row's mark may only update once the list is drawn. Among the
        // visible rows, those whose mark is shown must list exactly the tapped card's text.
        main.drawUntil {
            (0 until list.childCount).map { list.getChildAt(it) }.filter { it.findViewById<View>(R.id.iv_select).isShown }
                .map { it.findViewById<TextView>(R.id.tv_code).text.toString() } == listOf("FREIGHT3X - 30,000 Toman")
        }
    }
}
