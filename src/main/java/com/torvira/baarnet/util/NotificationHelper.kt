/*
 * Builds and posts high-importance notifications on one fixed channel, with a bundled sound and
 * the big-text style. showNotification prepares the tap intent and the sound URI.
 * buildNotification then creates or updates the channel on Android 8.0 and above and fills the
 * given builder. The result is posted under the caller's notificationId, which cancelNotification
 * later uses to remove it.
 */
package com.torvira.baarnet.util

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import com.torvira.baarnet.R

class NotificationHelper(private val context: Context) {

    fun buildNotification(
        builder: NotificationCompat.Builder,
        title: String,
        message: String,
        pendingIntent: PendingIntent?,
        ringSound: Uri?
    ): Notification {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        val pendingIntent = pendingIntent ?: PendingIntent.getActivity(
            context, 0, Intent(),
            PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        )

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_HIGH

            val mChannel = NotificationChannel(CHANNEL_ID, "Your Notifications", importance)

            val audioAttributes = AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .build()

            mChannel.description = ""
            mChannel.enableLights(true)
            mChannel.lightColor = Color.RED
            // The pattern alternates wait and vibrate times in milliseconds: start at once,
            // vibrate 1000, pause 500, vibrate 1000.
            mChannel.vibrationPattern = longArrayOf(0, 1000, 500, 1000)
            mChannel.setSound(ringSound, audioAttributes)
            mChannel.enableVibration(true)

            // Runs on every call. Once a channel with this id exists, the system keeps its sound,
            // vibration and importance, so later changes to these settings do not reach it.
            notificationManager.createNotificationChannel(mChannel)

            // Use the notificationManager to get the channel if necessary
            val notificationChannel = notificationManager.getNotificationChannel(CHANNEL_ID)
            notificationChannel?.let {
                it.canBypassDnd()
            }
        }

        val bigTextStyle = NotificationCompat.BigTextStyle()
        bigTextStyle.bigText(message)

        return with(builder) {
            setTicker(title)
            // The notification's timestamp is fixed at 0 instead of the posting time.
            setWhen(0L)
            setAutoCancel(true)
            setContentTitle(title)
            setContentIntent(pendingIntent)
            // On Android 8.0 and above the channel's sound is used; this per-notification sound
            // applies on older versions.
            setSound(ringSound)
            setStyle(bigTextStyle)
            setSmallIcon(R.drawable.ic_launcher_small)
            setLargeIcon(
                BitmapFactory.decodeResource(
                    context.resources,
                    R.drawable.ic_launcher_small
                )
            )
            setContentText(message)
            build()
        }
    }

    fun showNotification(
        title: String?,
        message: String,
        pendingIntent: Intent?,
        notificationId: Int
    ) {
        // A null or empty title means nothing is posted.
        if (title.isNullOrEmpty()) {
            return
        }

        val mPendingIntent: PendingIntent? = if (pendingIntent != null) {
            // Assigning flags replaces any flags the caller set, so an open instance of the target
            // activity is reused rather than stacked.
            pendingIntent.flags = (Intent.FLAG_ACTIVITY_CLEAR_TOP
                    or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            // Request code 0 with FLAG_UPDATE_CURRENT makes calls with equal intents share one
            // PendingIntent, so the latest extras replace those of earlier notifications still
            // showing.
            PendingIntent.getActivity(
                context, 0, pendingIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
            )
        } else {
            null
        }

        val builder = NotificationCompat.Builder(context, CHANNEL_ID)

        // Points at the bundled ding sound by resource id through the android.resource scheme.
        val ringSound =
            Uri.parse("android.resource://" + context.packageName + "/" + R.raw.ding)
        val notification =
            buildNotification(builder, title, message, mPendingIntent, ringSound)
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.notify(notificationId, notification)
    }

    companion object Companion {
        const val CHANNEL_ID = "baarnet_customer_channel"
    }

    /**
     * Exceptions from the system service are printed and swallowed, so cancelling never throws to
     * the caller.
     */
    fun cancelNotification(notificationId: Int) {
        try {
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.cancel(notificationId)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
