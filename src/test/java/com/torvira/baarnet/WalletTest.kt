package com.torvira.baarnet

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import com.torvira.baarnet.ui.main.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter.from

class WalletTest : AppTest() {

    /**
     * Returns the same activity so that calls can chain.
     */
    private fun MainActivity.open(item: String): MainActivity {
        openDrawer()
        tapDrawerItem(item)
        return this
    }

    /** The user leaves for another app (the browser) and comes back to this screen. */
    private fun Activity.leaveAndComeBack() {
        ReflectionHelpers.callInstanceMethod<Any>(Activity::class.java, this, "performPause")
        ReflectionHelpers.callInstanceMethod<Any>(Activity::class.java, this, "performStop",
            from(Boolean::class.javaPrimitiveType, false), from(String::class.java, "browser"))
        ReflectionHelpers.callInstanceMethod<Any>(Activity::class.java, this, "performRestart",
            from(Boolean::class.javaPrimitiveType, true))
        ReflectionHelpers.callInstanceMethod<Any>(Activity::class.java, this, "performResume",
            from(Boolean::class.javaPrimitiveType, false), from(String::class.java, "browser"))
    }

    @Test
    fun aChargeOpensThePaymentPageForTheServersTokenAndTheCreditFollowsOnlyOncePaid() {
        val main = startSignedIn().open("Wallet")
        waitUntil { main.viewWithText("100,000") != null }
        main.viewWithText("100,000")!!.performClick()
        // Tapping a preset fills the amount field with the same grouped text.
        assertEquals("100,000", main.findViewById<EditText>(R.id.et_amount).text.toString())
        main.viewWithText("Payment")!!.performClick()

        var page: Intent? = null
        waitUntil { page = shadowOf(app).nextStartedActivity; page?.action == Intent.ACTION_VIEW }
        // The token is taken from the payment page's address. Paying it below must be what changes
        // the credit.
        val token = Regex("https://pay\\.example/transactions/start/(.+)/user").matchEntire(page!!.dataString!!)!!.groupValues[1]

        // the bank's page is not here: back from it, the charge is still unpaid
        main.leaveAndComeBack()
        // Back from the unpaid page, the credit stays 0 and the server lists no transaction.
        waitUntil { main.findViewById<TextView>(R.id.tv_credit).text.toString() == "0 Toman" }
        val user = server.signedIn("09121234567", "Sara Karimi")
        assertEquals(0, request(user, "GET", "api/v1/transactions/0").getAsJsonArray("data").size())

        // paid under the server's token: the wallet and the drawer show the credit the server holds
        server.chargePaid(token)
        main.leaveAndComeBack()
        waitUntil { main.findViewById<TextView>(R.id.tv_credit).text.toString() == "100,000 Toman" }
        val header = main.findViewById<NavigationView>(R.id.nav_view).getHeaderView(0)
        // The drawer header has its own tv_credit, which has to follow too.
        waitUntil { header.findViewById<TextView>(R.id.tv_credit).text.toString() == "100,000 Toman" }

        main.open("Transactions")
        waitUntil { main.viewWithText("Wallet charge") != null && main.viewWithText("100,000 Toman") != null }
    }

    @Test
    fun anAmountOutOfRangeIsRefused() {
        val main = startSignedIn().open("Wallet")
        val amount = main.findViewById<EditText>(R.id.et_amount)
        // below the minimum: refused with the message, and no charge is asked of the server
        amount.setText("49999")
        main.viewWithText("Payment")!!.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        // 49,999 is one below the 50,000 minimum.
        assertEquals("The amount must be between 50,000 and 10,000,000 Toman", ShadowToast.getTextOfLatestToast())
        // above the maximum: a digit more than 10,000,000 is not taken
        amount.setText("10000000")
        // One more digit would make 100,000,000. The field keeps 10,000,000, shown grouped.
        amount.text.append("0")
        assertEquals("10,000,000", amount.text.toString())
        val token = server.signedIn("09121234567", "Sara Karimi")
        assertEquals(0, request(token, "GET", "api/v1/transactions/0").getAsJsonArray("data").size())
    }

    @Test
    fun theTransactionsListShowsTheServersTransactionsPageByPage() {
        val token = signIn()
        // 31 charges: one more than a page of the list
        for (amount in 50_001..50_031) {
            server.chargePaid(request(token, "POST", "api/v1/transactions/prepare", """{"amount":$amount,"type":"user"}""")
                .getAsJsonObject("data").get("token").asString)
        }
        val main = startSignedIn().open("Transactions")
        // The newest charge, 50,031, is on the first page.
        waitUntil { main.viewWithText("50,031 Toman") != null }
        val list = main.findViewById<RecyclerView>(R.id.rv_transactions)
        // the oldest is on the second page, asked for from item 30
        main.drawUntil { list.scrollToPosition(list.adapter!!.itemCount - 1); main.viewWithText("50,001 Toman") != null }
    }
}
