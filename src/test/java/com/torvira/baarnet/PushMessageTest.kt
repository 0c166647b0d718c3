/*
 * Calls MyFirebaseMessagingService's callbacks directly on a Robolectric-built instance, instead
 * of delivering a real push. Each push is built as a RemoteMessage whose bundle carries a result
 * code and a JSON data string. The tests check three things: what the service posts to the shadow
 * NotificationManager, what EventBus subscribers receive, and which activity a notification's
 * PendingIntent starts. Whether the user is signed in decides what a message leads to.
 */
package com.torvira.baarnet

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.model.MessageEvent
import auth.AppConstants
import com.google.firebase.messaging.RemoteMessage
import com.torvira.baarnet.services.MyFirebaseMessagingService
import com.torvira.baarnet.ui.auth.activity.LoginActivity
import com.torvira.baarnet.ui.main.activity.MainActivity
import com.torvira.baarnet.ui.order.activity.OrderTrackingActivity
import java.util.concurrent.CopyOnWriteArrayList
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class PushMessageTest : AppTest() {

    private val mobile = "09121234567"

    /**
     * Subscriber that records each MessageEvent's message. The list tolerates delivery on whatever
     * thread posts the event.
     */
    class Events {
        val received = CopyOnWriteArrayList<String>()

        @Subscribe
        fun onMessage(event: MessageEvent) {
            received += event.message
        }
    }

    /**
     * Each call builds and creates a new service instance.
     */
    private fun service() = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()

    /**
     * Both values go in as strings, the form the service reads from a push bundle.
     */
    private fun message(result: Int, data: String) = RemoteMessage(Bundle().apply {
        putString("result", result.toString())
        putString("data", data)
    })

    private fun posted(): List<Notification> =
        shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications

    /** What a tap on the notification starts. */
    private fun tap(notification: Notification): Intent {
        // Sending the PendingIntent starts its activity under Robolectric. The shadow application
        // records that intent, and nextStartedActivity returns it.
        notification.contentIntent.send()
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun anAcceptedOrderPostsANotificationThatOpensItsTracking() {
        signIn(mobile)
        val events = Events()
        // The subscriber is registered before the message arrives. It is unregistered in finally,
        // so a failed wait does not leave it on the shared default bus for other tests.
        EventBus.getDefault().register(events)
        try {
            service().onMessageReceived(message(33,
                """{"deliveries_fullname":"Ali Rezaei","deliveries_id":7,"deliveries_mobile":"09350000000","id":"42"}"""))
            waitUntil { posted().isNotEmpty() }
        } finally {
            EventBus.getDefault().unregister(events)
        }
        // Exactly one event, carrying "order_accepted", is posted for this message.
        assertEquals(listOf("order_accepted"), events.received)
        // single() also proves no second notification was posted.
        val notification = posted().single()
        assertEquals("Driver found", notification.extras.getString(Notification.EXTRA_TITLE))
        // The text starts with the driver's name followed by a space.
        assertTrue(notification.extras.getCharSequence(Notification.EXTRA_TEXT)!!.startsWith("Ali Rezaei "))
        val opened = tap(notification)
        assertEquals(OrderTrackingActivity::class.java.name, opened.component!!.className)
        assertEquals("42", opened.getStringExtra("order_id"))
    }

    @Test
    fun aNewTokenIsKeptAndReachesTheServer() {
        signIn(mobile)
        service().onNewToken("push-token-1")
        // The new token must reach the server for this mobile.
        waitUntil { server.fcmToken(mobile) == "push-token-1" }
        // The token is also kept on the device under fcm_token.
        assertEquals("push-token-1", app.getSharedPreferences(AppConstants.PREFERENCES_NAME, Context.MODE_PRIVATE)
            .getString("fcm_token", null))
    }

    @Test
    fun aPublicMessageOpensLoginWhenSignedOutAndNotificationsWhenSignedIn() {
        val publicMessage = message(1, """{"push_title":"Holiday hours","push_message":"We work until 18:00.","fullname":""}""")
        val service = service()
        // signed out: an order message is dropped, the public one opens Login
        service.onMessageReceived(message(33, """{"deliveries_fullname":"Ali","deliveries_id":7,"deliveries_mobile":"","id":"42"}"""))
        service.onMessageReceived(publicMessage)
        waitUntil { posted().isNotEmpty() }
        assertEquals("Holiday hours", posted().single().extras.getString(Notification.EXTRA_TITLE))
        assertEquals(LoginActivity::class.java.name, tap(posted().single()).component!!.className)

        signIn(mobile)
        server.notifyUser(mobile, "Holiday hours", "We work until 18:00.")
        // Once signed in, the same message is posted again. single() shows it replaces the first
        // notification rather than adding a second.
        service.onMessageReceived(publicMessage)
        // signed in: the same message, posted again in its place, opens the notifications list
        waitUntil { shadowOf(posted().single().contentIntent).savedIntent.component!!.className == MainActivity::class.java.name }
        // The intent from the tap launches MainActivity, and its list shows the notice queued on
        // the server just before.
        val main = launch(MainActivity::class.java, tap(posted().single()))
        waitUntil { main.viewWithText("We work until 18:00.") != null }
    }
}
