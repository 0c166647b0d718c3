/*
 * Robolectric tests that drive the trip screens against a test server and check both the screens
 * and the server's own records. Each test signs in, sets up the wallet or order through direct API
 * requests, then opens the driver search or the tracking screen. It advances the main looper's
 * clock so the screens' timed polls run, and taps views by their text. Assertions read the server
 * state again through the same requests. The order, credit and wallet helpers all read the shared
 * token, so every test assigns it before calling them.
 */
package com.torvira.baarnet

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.model.BaseServerResponse
import app.model.GetDriverStatusResponse
import app.model.NewOrderAddress
import app.model.NewOrderDetails
import app.model.NewOrderRequest
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.torvira.baarnet.data.remote.call.Result
import com.torvira.baarnet.data.repository.OrderRepository
import com.torvira.baarnet.data.repository.UserRepository
import com.torvira.baarnet.ui.driverSearch.activity.DriverSearchActivity
import com.torvira.baarnet.ui.order.activity.DriverStatusCollector
import com.torvira.baarnet.ui.order.activity.OrderTrackingActivity
import com.torvira.baarnet.ui.order.dialog.PaymentDialogFragment
import di.DataStoreModule
import di.OkHttpModule
import di.OrderApiModule
import di.RetrofitModule
import di.UserApiModule
import java.time.Duration
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Driver search, the trip followed to its end, payment and the driver's rating. */
class TripTest : AppTest() {

    /**
     * Assigned by signIn at the start of each test. order, credit and walletHolds read it, so they
     * fail if called before it is set.
     */
    private lateinit var token: String

    /**
     * Built lazily, at most once per test instance, and only for the tests that call the app's
     * repositories directly.
     */
    private val retrofit by lazy { RetrofitModule.provide(OkHttpModule.provide()) }

    /** The order as the server has it. */
    private fun order(id: String): JsonObject = request(token, "GET", "api/v1/orders/$id").getAsJsonObject("data").getAsJsonObject("order")

    /**
     * Reads charge as a Long so it compares directly with sums such as 1_000_000 - cost.
     */
    private fun credit(): Long = request(token, "GET", "api/v1/me/charge,fullname,mobile,image_url,email,id").getAsJsonObject("data").get("charge").asLong

    /** The wallet was charged and paid this much, and the app knows it (the main screen keeps the profile it fetched). */
    private fun walletHolds(amount: Long) {
        // The prepare call must come first, because chargePaid needs the token that the prepare
        // response returns.
        server.chargePaid(request(token, "POST", "api/v1/transactions/prepare", """{"amount":$amount,"type":1}""")
            .getAsJsonObject("data").get("token").asString)
        // toList collects the profile flow until it completes, so walletHolds returns only after
        // the app's repository has fetched the new balance.
        runBlocking { UserRepository(UserApiModule.provide(retrofit), DataStoreModule.provide(app)).getUserProfile().toList() }
    }

    /** Lets this much of the app's clock run out, with its answers coming in meanwhile. */
    private fun clockRuns(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** Lets the app's clock run a second at a time until the condition holds. */
    private fun waitWithClock(condition: () -> Boolean) = waitUntil(30_000) { clockRuns(1); condition() }

    /** The driver search for a submitted order, opened as the invoice opens it. */
    private fun search(id: String): DriverSearchActivity = launch(DriverSearchActivity::class.java,
        Intent(app, DriverSearchActivity::class.java).putExtra("order_id", id))

    /**
     * nextStartedActivity removes each intent it returns, so started intents with other actions
     * are dropped while waiting. The !! relies on the wait ending only once a match was stored.
     */
    private fun startedIntent(action: String): Intent {
        var started: Intent? = null
        waitUntil { shadowOf(app).nextStartedActivity?.takeIf { it.action == action }?.also { started = it } != null }
        return started!!
    }

    /**
     * The wallet starts at 1,000,000. After paying by credit the balance must be 1,000,000 minus
     * the order's cost, and the order's payment_type must read 3.
     */
    @Test
    fun driverIsFoundTheTripIsFollowedPaidFromTheWalletAndTheDriverRated() {
        token = signIn()
        walletHolds(1_000_000)
        val id = placeOrder(token)
        val search = search(id)
        clockRuns(40) // the search asks after the order every 40 seconds
        // The search has to hand over to tracking by itself, and it finishes as it does so.
        val tracking = next(OrderTrackingActivity::class.java)
        assertTrue(search.isFinishing)
        assertEquals(id, tracking.intent.getStringExtra("order_id"))

        val driver = order(id)
        waitUntil { tracking.viewWithText(driver.get("deliveries_fullname").asString) != null }
        assertTrue(tracking.viewWithText(driver.get("deliveries_number").asString) != null)
        // The call icon must open the dialer, not place the call, with a tel: URI built from the
        // driver's mobile number.
        tracking.findViewById<View>(AppResources.IdRes.iv_call).performClick()
        assertEquals("tel:" + driver.get("deliveries_mobile").asString, startedIntent(Intent.ACTION_DIAL).dataString)

        // each poll moves the trip on; the newest status heads the list and the screen's title
        waitWithClock { tracking.viewWithText("The cargo has been loaded") != null }
        // Waited for without advancing the clock, because the rows appear on layout and no further
        // poll is needed.
        waitUntil { tracking.binding.recyclerSteps.childCount == 3 } // the list of statuses, laid out on the screen
        waitWithClock { tracking.viewWithText("The driver is on the way to the destination") != null }
        // The server's stored driver position must match a map marker exactly, compared as a
        // latitude and longitude pair.
        val position = order(id).let { it.get("deliveries_lat").asDouble to it.get("deliveries_lng").asDouble }
        assertTrue(tracking.viewModel.markers.value.any { it.latLng.latitude to it.latLng.longitude == position })

        // unloaded: the payment is asked for
        waitWithClock { tracking.viewWithText("Credit") != null }
        // Read before paying, so the expected balance can be worked out afterwards.
        val cost = order(id).get("cost").asLong
        tracking.viewWithText("Credit")!!.performClick()
        (tracking.supportFragmentManager.findFragmentByTag(PaymentDialogFragment.TAG) as DialogFragment)
            .requireView().findViewById<View>(AppResources.IdRes.btn_confirm).performClick()
        waitUntil { tracking.viewWithText("Send rating") != null }
        assertEquals(1_000_000 - cost, credit())
        assertEquals(3, order(id).get("payment_type").asInt)

        tracking.viewWithText("Send rating")!!.performClick()
        waitUntil { tracking.isFinishing }
        // No star is touched before sending, so the rate recorded is the one the rating dialog
        // starts with.
        assertEquals("5", order(id).get("rate").asString)
        assertEquals(Activity.RESULT_OK, shadowOf(tracking).resultCode)
        assertTrue(shadowOf(tracking).resultIntent.getBooleanExtra("is_paid", false))
    }

    /** The view of the dialog with this tag, once the screen shows it. */
    private fun OrderTrackingActivity.shownDialog(tag: String): View {
        // A dialog fragment that has been added but is not yet showing yields null here, so the
        // wait continues until the dialog is actually on screen.
        var view: View? = null
        waitUntil {
            view = (supportFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.takeIf { it.dialog?.isShowing == true }?.view
            view != null
        }
        return view!!
    }

    @Test
    fun aRebuiltTrackingScreenAsksAgainForThePaymentAndTheRating() {
        token = signIn()
        walletHolds(1_000_000)
        // the cargo comes back to the origin, so the trip is not over with the next poll
        val id = placeOrder(token, ",\"has_return\":2")
        // Each delivery-info request moves the server's trip one step on. Five requests bring it
        // to the payment stage before the screen opens.
        repeat(5) { request(token, "GET", "api/v1/orders/current/delivery/info/$id") }
        val screen = Robolectric.buildActivity(OrderTrackingActivity::class.java,
            Intent(app, OrderTrackingActivity::class.java).putExtra("order_id", id)).setup()
        screen.get().shownDialog(PaymentDialogFragment.TAG)

        // recreate tears down and rebuilds the activity. The payment dialog must appear again on
        // the new instance.
        screen.recreate()
        screen.get().shownDialog(PaymentDialogFragment.TAG).apply {
            // The balance is shown with grouping commas, so 1000000 appears as 1,000,000.
            waitUntil { findViewById<TextView>(R.id.tv_credit).text.contains("1,000,000") }
            findViewById<View>(R.id.rb_credit).performClick()
            findViewById<View>(R.id.btn_confirm).performClick()
        }
        // paid, the payment closes and the driver is rated
        waitUntil { screen.get().supportFragmentManager.findFragmentByTag(PaymentDialogFragment.TAG) == null }
        screen.get().shownDialog("DRIVER_SCORE_DIALOG_FRAGMENT")

        // The same rebuild check for the rating dialog, after the payment has gone through.
        screen.recreate()
        screen.get().shownDialog("DRIVER_SCORE_DIALOG_FRAGMENT").findViewById<View>(R.id.btn_register).performClick()
        waitUntil { screen.get().isFinishing }
        assertEquals("5", order(id).get("rate").asString)
    }

    @Test
    fun tooLittleCreditOpensTheWalletForTheOrdersAmount() {
        token = signIn()
        // 100,000 is expected to fall short of the order's cost, so paying by credit is refused.
        walletHolds(100_000)
        val id = placeOrder(token)
        // the driver is already at the destination when the order is opened from the current orders
        repeat(5) { request(token, "GET", "api/v1/orders/current/delivery/info/$id") }
        val tracking = launch(OrderTrackingActivity::class.java, Intent(app, OrderTrackingActivity::class.java).putExtra("order_id", id))
        waitUntil { tracking.viewWithText("Credit") != null }
        tracking.viewWithText("Credit")!!.performClick()
        tracking.viewWithText("Your credit is not enough. Top up your wallet to pay.")!!.performClick()

        waitUntil { tracking.viewWithText("Top up credit") != null }
        val amount = tracking.findViewById<EditText>(AppResources.IdRes.et_amount).text.toString()
        // The top-up amount is prefilled with the cost, grouped the same way. A cost of 250000
        // would read 250,000.
        assertEquals("%,d".format(order(id).get("cost").asLong), amount)
        // Each of the three rounds gives background work 100 ms of real time, then one pass of the
        // wait.
        repeat(3) { Thread.sleep(100); waitUntil { true } } // the order is loaded again behind the wallet
        // Nothing was paid. The Credit option is gone, the balance is unchanged and payment_type
        // stays 0.
        assertNull(tracking.viewWithText("Credit"))
        assertEquals(100_000L, credit())
        assertEquals(0, order(id).get("payment_type").asInt)

        // back from the wallet, the trip still waits for its payment
        tracking.onBackPressedDispatcher.onBackPressed()
        waitUntil { tracking.viewWithText("Credit") != null }
    }

    @Test
    fun aDriverStatusWithNoTripStatusesYetLeavesTheTrackingScreenUp() {
        token = signIn()
        val id = placeOrder(token)
        val tracking = launch(OrderTrackingActivity::class.java, Intent(app, OrderTrackingActivity::class.java).putExtra("order_id", id))
        waitUntil { tracking.viewWithText(order(id).get("deliveries_fullname").asString) != null }
        // A reply with order status 3 and an empty delivery_statuses list, parsed with the same
        // generic type the app uses.
        val answer: BaseServerResponse<GetDriverStatusResponse> = Gson().fromJson(
            """{"data":{"order_status":3,"lat":35.7,"lng":51.39,"delivery_statuses":[]},"result":200,"status":true}""",
            object : TypeToken<BaseServerResponse<GetDriverStatusResponse>>() {}.type)
        // Emitted straight into the collector, so no server poll is involved.
        runBlocking { DriverStatusCollector(tracking).emit(Result.Success(answer)) }
        assertTrue(tracking.driverStatusItemAdapter.items.isEmpty())
        assertFalse(tracking.isFinishing)
    }

    @Test
    fun whenNoDriverComesTheOrderIsCancelledAndCanGoOnTheCargoBoard() {
        token = signIn()
        // A one-hour driver delay means no driver arrives within the three-minute search.
        server.setDriverDelayMillis(3_600_000)
        // submitted as the invoice submits it, which then hands the request on to the search
        val submitted = NewOrderRequest(
            source = NewOrderAddress(lat = 35.701, lng = 51.391),
            destination = listOf(NewOrderAddress(lat = 35.7575, lng = 51.4098)),
            order = NewOrderDetails(packageType = "Furniture", vehicleType = "Pickup van"))
        // The order is created through the app's repository. The last emitted result must be a
        // Success, and its idAlias is the order id.
        val id = runBlocking { (OrderRepository(OrderApiModule.provide(retrofit)).addNewOrder(submitted).toList().last() as Result.Success).data.readData()!!.idAlias }
        val search = launch(DriverSearchActivity::class.java, Intent(app, DriverSearchActivity::class.java)
            .putExtra("order_id", id).putExtra(DriverSearchActivity.EXTRA_NEW_ORDER_INFO, submitted))
        clockRuns(180) // three minutes of search
        waitUntil { search.viewWithText("No driver found") != null }
        // When the search times out, the server's order status must read 5.
        assertEquals(5, order(id).get("status").asInt)

        search.viewWithText("Post on the cargo board")!!.performClick()
        waitUntil { search.viewWithText("Your order is on the cargo board now, where drivers can take it.") != null }
        val board = request(token, "GET", "api/v1/orders/0/733").getAsJsonObject("data").getAsJsonArray("orders")
        // The board must hold exactly this one order, identified by its source.
        assertEquals(1, board.size())
        assertEquals(order(id).get("source").asString, board[0].asJsonObject.get("source").asString)
        search.viewWithText("Yes")!!.performClick()
        assertTrue(search.isFinishing)
    }

    @Test
    fun searchingAgainAfterTheTimeRanOutGoesOnWithTheSameOrder() {
        token = signIn()
        server.setDriverDelayMillis(3_600_000)
        val id = placeOrder(token)
        val search = search(id)
        clockRuns(180)
        waitUntil { search.viewWithText("Order again") != null }

        // With no delay, the renewed search finds a driver on its next poll.
        server.setDriverDelayMillis(0)
        search.viewWithText("Order again")!!.performClick()
        // The status must leave 5 before the clock is run, so the 40-second poll sees the renewed
        // order. Afterwards the status must read 3.
        waitUntil { order(id).get("status").asInt != 5 }
        clockRuns(40)
        val tracking = next(OrderTrackingActivity::class.java)
        assertEquals(id, tracking.intent.getStringExtra("order_id"))
        assertEquals(3, order(id).get("status").asInt)
    }
}
