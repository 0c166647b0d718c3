/*
 * Receives Firebase Cloud Messaging pushes and token refreshes, and turns each push into an app
 * event and a system notification. onMessageReceived launches dispatchMessage on a shared IO
 * scope, and dispatchMessage picks a handler from the numeric "result" data key. Every handler
 * except showPublicMessage first requires a stored "user_token". Each of those handlers then posts
 * a MessageEvent on the default EventBus, parses the "data" JSON with Gson, and switches to the
 * main dispatcher to build an Intent and show a NotificationHelper notification under a fixed id.
 * onNewToken stores the token and tries to register it with the server, and onDestroy cancels the
 * shared scope.
 */
package com.torvira.baarnet.services

import android.content.Intent
import android.util.Log
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.torvira.baarnet.AppResources.StringRes
import com.torvira.baarnet.data.remote.call.Result
import com.torvira.baarnet.data.repository.UserRepository
import com.torvira.baarnet.data.repository.dataStore.PreferenceStore
import com.torvira.baarnet.ui.auth.activity.LoginActivity
import com.torvira.baarnet.ui.main.activity.MainActivity
import com.torvira.baarnet.ui.order.activity.OrderTrackingActivity
import com.torvira.baarnet.util.NotificationHelper
import app.model.AcceptOrderResponse
import app.model.ChangeDriverStatusResponse
import app.model.EndOrderResponse
import app.model.MessageEvent
import app.model.NotificationDetails
import app.model.Order
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

@AndroidEntryPoint
class MyFirebaseMessagingService : InjectableMessagingService() {

    @Inject
    lateinit var userRepository: UserRepository

    @Inject
    lateinit var dataStoreRepository: PreferenceStore

    /**
     * With a SupervisorJob, one failed launch does not cancel the scope, so later messages can
     * still launch on it.
     */
    private val job = SupervisorJob()
    private val scope = CoroutineScope(job + Dispatchers.IO)

    /**
     * A missing or non-numeric "result" returns silently, and an unknown code matches no branch,
     * so it does nothing. The value is compared as an Int, so "707" runs showOrderEnd(true) and
     * "707707" runs showOrderEnd(false).
     */
    private suspend fun dispatchMessage(remoteMessage: RemoteMessage) {
        val resultString = remoteMessage.data["result"] ?: return
        val result = resultString.toIntOrNull() ?: return

        when (result) {
            1 -> showPublicMessage(remoteMessage)
            33 -> showAcceptOrder(remoteMessage)
            100 -> showChangeDriverStatus(remoteMessage)
            303 -> showOrderEnabled(remoteMessage)
            505 -> showOrderCanceled(remoteMessage)
            707 -> showOrderEnd(true, remoteMessage)
            707707 -> showOrderEnd(false, remoteMessage)
            733 -> showCargoAnnouncement()

        }
    }

    /**
     * Exceptions thrown inside block are logged under the "FCM" tag instead of escaping the
     * coroutine. This covers, for example, a Gson parse failure or a null field used while
     * building a notification.
     */
    private fun safeLaunch(block: suspend CoroutineScope.() -> Unit) {
        scope.launch {
            try {
                block()
            } catch (e: Exception) {
                Log.e("FCM", "Error in FCM service", e)
            }
        }
    }

    /**
     * Without a login token, the FCM token stays only in local storage, where onNewToken saved it.
     */
    private suspend fun sendRegistrationToServer(token: String) {
        val userToken = dataStoreRepository.getString("user_token")
        if (userToken.isNullOrEmpty()) return

        // Each Error waits 500 ms times the new count before the next pass collects a fresh flow.
        // That gives waits of 500, 1000, 1500, 2000 and 2500 ms, or 7.5 s over five failures.
        var retryCount = 0
        var shouldRetry = true
        val baseDelay = 500L
        val maxRetries = 5

        while (retryCount < maxRetries && shouldRetry) {
            userRepository.registerFcmToken(token).collect { result ->
                when (result) {
                    is Result.Success -> shouldRetry = false
                    is Result.Error -> {
                        retryCount++
                        delay(baseDelay * retryCount)
                        // After the fifth error the flag is cleared, and the loop condition would
                        // also stop it.
                        if (retryCount >= maxRetries) shouldRetry = false
                    }

                    is Result.Loading -> Unit
                }
            }
        }
    }

    private suspend fun showAcceptOrder(remoteMessage: RemoteMessage) {
        val userToken = dataStoreRepository.getString("user_token")
        if (userToken.isNullOrEmpty()) return

        // The event is posted before the payload is parsed, so subscribers are told even if
        // parsing fails afterwards.
        EventBus.getDefault().post(MessageEvent("order_accepted"))
        val acceptOrderResponse =
            Gson().fromJson(remoteMessage.data["data"], AcceptOrderResponse::class.java)

        withContext(Dispatchers.Main) {
            val resultIntent = Intent(this@MyFirebaseMessagingService, OrderTrackingActivity::class.java)
            // The target screen gets the order's idAlias as "order_id". NEW_TASK with SINGLE_TOP
            // reuses an instance already on top rather than stacking a new one.
            resultIntent.putExtra("order_id", acceptOrderResponse.idAlias)
            resultIntent.flags =
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP

            val notificationHelper = NotificationHelper(this@MyFirebaseMessagingService)
            val title = resources.getString(StringRes.found_driver)
            val message = acceptOrderResponse.deliveriesFullNameAlias + " " + resources.getString(StringRes.accept_order)

            // Id 106 is used only here. Id 105, used for driver status, is the one that the cancel
            // and end handlers clear.
            notificationHelper.showNotification(
                title,
                message,
                resultIntent,
                106
            )
        }
    }

    private suspend fun showChangeDriverStatus(remoteMessage: RemoteMessage) {
        val userToken = dataStoreRepository.getString("user_token")
        if (userToken.isNullOrEmpty()) return
        EventBus.getDefault().post(MessageEvent("driver_status_changed"))
        val changeDriverStatusResponse =
            Gson().fromJson(remoteMessage.data["data"], ChangeDriverStatusResponse::class.java)

        withContext(Dispatchers.Main) {
            val resultIntent = Intent(this@MyFirebaseMessagingService, OrderTrackingActivity::class.java)
            // This handler reads "order_id" from the response's id and sets no launch flags,
            // unlike showAcceptOrder.
            resultIntent.putExtra("order_id", changeDriverStatusResponse.id)
        val notificationHelper = NotificationHelper(this@MyFirebaseMessagingService)
            notificationHelper.showNotification(
                resources.getString(StringRes.change_service_status),
                changeDriverStatusResponse.deliveryStatuses,
                resultIntent,
                105)
        }
    }

    private suspend fun showOrderCanceled(remoteMessage: RemoteMessage) {
        val userToken = dataStoreRepository.getString("user_token")
        if (userToken.isNullOrEmpty()) return
        EventBus.getDefault().post(MessageEvent("order_canceled"))
        val endOrderResponse =
            Gson().fromJson(remoteMessage.data["data"], EndOrderResponse::class.java)

        withContext(Dispatchers.Main) {
            val resultIntent = Intent(this@MyFirebaseMessagingService, MainActivity::class.java)
            resultIntent.putExtra("open_archive", true)
            resultIntent.flags =
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
            val notificationHelper = NotificationHelper(this@MyFirebaseMessagingService)
            // The order is closed, so the driver-status notification (id 105) is removed before
            // this one is shown.
            notificationHelper.cancelNotification(105)
            // The body joins the order label, the third destructured component of EndOrderResponse
            // and the cancel text with spaces.
            notificationHelper.showNotification(
                resources.getString(StringRes.order_canceled),
                resources.getString(StringRes.order) + " " + endOrderResponse.component3() + " " + resources.getString(StringRes.canceled_by_admin),
                resultIntent,
                103)
        }
    }

    private suspend fun showOrderEnabled(remoteMessage: RemoteMessage) {
        val userToken = dataStoreRepository.getString("user_token")
        if (userToken.isNullOrEmpty()) return
        EventBus.getDefault().post(MessageEvent("order_enabled"))
        // The whole payload is parsed as an Order, and only its idAlias is used, for the tracking
        // screen.
        val order = Gson().fromJson(remoteMessage.data["data"], Order::class.java)
        withContext(Dispatchers.Main) {
            val resultIntent = Intent(this@MyFirebaseMessagingService, OrderTrackingActivity::class.java)
            resultIntent.putExtra("order_id", order.idAlias)
            val notificationHelper = NotificationHelper(this@MyFirebaseMessagingService)
            notificationHelper.showNotification(
                resources.getString(StringRes.new_order),
                resources.getString(StringRes.enable_new_order),
                resultIntent,
                101)
        }

    }

    /**
     * endByAdmin is true for code 707 and false for 707707. It selects end_by_admin or
     * end_by_cash_payment as the closing text, and the tap opens the service report in
     * MainActivity.
     */
    private suspend fun showOrderEnd(endByAdmin: Boolean, remoteMessage: RemoteMessage) {
        val userToken = dataStoreRepository.getString("user_token")
        if (userToken.isNullOrEmpty()) return
        EventBus.getDefault().post(MessageEvent("order_finished"))
        val endOrderResponse =
            Gson().fromJson(remoteMessage.data["data"], EndOrderResponse::class.java)

            withContext(Dispatchers.Main) {
            val resultIntent = Intent(this@MyFirebaseMessagingService, MainActivity::class.java)
            resultIntent.putExtra("open_service_report", true)
            val notificationHelper = NotificationHelper(this@MyFirebaseMessagingService)
            notificationHelper.cancelNotification(105)
            notificationHelper.showNotification(
                resources.getString(StringRes.order_end),
                resources.getString(StringRes.order) + " " + endOrderResponse.component3() + " " + getString(
                    if (endByAdmin) StringRes.end_by_admin else StringRes.end_by_cash_payment),
                resultIntent,
                104)
        }
    }

    /**
     * This message carries no payload, so only the login check, the event and a fixed-text
     * notification remain.
     */
    private suspend fun showCargoAnnouncement() {
        val userToken = dataStoreRepository.getString("user_token")
        if (userToken.isNullOrEmpty()) return
        EventBus.getDefault().post(MessageEvent("cargo_announcement_registered"))

        withContext(Dispatchers.Main) {
            val resultIntent = Intent(this@MyFirebaseMessagingService, MainActivity::class.java).apply {
                putExtra("open_cargo_announcement", true)
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
            }

            val notificationHelper = NotificationHelper(this@MyFirebaseMessagingService)
            notificationHelper.showNotification(
                resources.getString(StringRes.cargo_announcement),
                resources.getString(StringRes.new_cargo_announcement_by_admin),
                resultIntent,
                102
            )
        }
    }


    /**
     * This is the only handler that runs without a login. Every backslash is stripped before
     * parsing, so an escaped payload like {\"title\":\"x\"} becomes {"title":"x"}. Backslashes
     * inside values are removed too.
     */
    private suspend fun showPublicMessage(remoteMessage: RemoteMessage) {
        val notificationDetails = Gson().fromJson(
            remoteMessage.data["data"]?.replace("\\", ""),
            NotificationDetails::class.java
        )
        // The token here only selects the tap target: notifications in MainActivity when logged
        // in, LoginActivity otherwise.
        val userToken = dataStoreRepository.getString("user_token")

        withContext(Dispatchers.Main) {
            val notificationHelper = NotificationHelper(this@MyFirebaseMessagingService)
            notificationHelper.showNotification(
                notificationDetails.title,
                notificationDetails.message,
                if (!userToken.isNullOrEmpty()) {
                    Intent(this@MyFirebaseMessagingService, MainActivity::class.java).apply {
                        putExtra("open_notifications", true)
                    }
                } else {
                    Intent(this@MyFirebaseMessagingService, LoginActivity::class.java)
                },
                107
            )
        }
    }

    /**
     * This returns at once, and the parsing, storage reads and notification work run later on the
     * IO scope.
     */
    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        safeLaunch {
            dispatchMessage(message)
        }
    }

    /**
     * The token is saved locally before registration, so it is kept even when no user is logged in
     * or every retry fails.
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        safeLaunch {
            dataStoreRepository.putString("fcm_token", token)
            sendRegistrationToServer(token)
        }
    }

    /**
     * Cancelling stops pending handlers and retry delays, and the scope cannot launch again
     * afterwards.
     */
    override fun onDestroy() {
        super.onDestroy()
        scope.cancel()
    }
}
