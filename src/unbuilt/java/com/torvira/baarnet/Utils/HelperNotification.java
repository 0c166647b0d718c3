/*
 * Builds and posts app notifications on a single channel, with a custom sound from a raw resource.
 * showNotificationMessage wraps an optional intent in a PendingIntent, builds through
 * createNotification and posts under the use-case ID. prepareNotificationToShow builds the same
 * kind of notification but returns it without posting. createNotification registers the channel on
 * Android 8.0 and later before building. clearCertainNotification cancels by the same ID used to
 * post.
 */
package com.torvira.baarnet.Utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.torvira.baarnet.R;

public class HelperNotification {
    private String tag = this.getClass().getSimpleName();
    private Context context;
    /**
     * Every notification shares this channel ID. On Android 8.0 and later, the channel's sound,
     * vibration and importance are fixed once the channel is first created.
     */
    private String NOTIFICATION_CHANNEL_ID = "baarnet_customer_channel";

    public HelperNotification(Context context) {
        this.context = context;
    }

    public void showNotificationMessage(final String title, final String message, Intent intent, int notificationUseCaseID) {


        // A null or empty title posts nothing.
        if (TextUtils.isEmpty(title)) {
            return;
        }
        PendingIntent resultPendingIntent = null;
        if (intent != null) {
            // With CLEAR_TOP plus SINGLE_TOP, an existing instance of the target activity at the
            // top is reused and receives the intent through onNewIntent, instead of a new instance
            // being created.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // From Android 6.0 up, an explicit mutability flag is passed, which Android 12 and
            // later require.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // The use-case ID is the request code, so each notification ID keeps its own
                // PendingIntent, and only a later intent for the same ID overwrites its extras.
                resultPendingIntent = PendingIntent.getActivity(context, notificationUseCaseID, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
            } else {
                resultPendingIntent = PendingIntent.getActivity(context, notificationUseCaseID, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            }
        }
        // Builds the sound URI from the raw resource's numeric ID. The same URI is used as both
        // the channel sound and the builder sound.
        Uri uri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.bleep);
        Notification notification = createNotification(new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID), R.drawable.ic_launcher_small, title, message, resultPendingIntent, uri, notificationUseCaseID);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            // Posting under an ID that is already shown replaces that notification instead of
            // adding a second one.
            notificationManager.notify(notificationUseCaseID, notification);
        }

        if (notificationUseCaseID != context.getResources().getInteger(R.integer.notificationOnlineId)) {
            if (notificationUseCaseID != context.getResources().getInteger(R.integer.notificationNewOrderId)) {
            }

        }
    }

// Builds a notification, creating its channel on Android 8.0+
    private Notification createNotification (@NonNull NotificationCompat.Builder mBuilder, int drawable, String title, String content, PendingIntent resultPendingIntent, Uri soundUri, int notificationUseCaseID) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // With no intent given, a PendingIntent around an empty Intent with request code 0 is
        // used, so the builder always has a content intent.
        if (resultPendingIntent == null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                resultPendingIntent = PendingIntent.getActivity(context, 0, new Intent(), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            } else {
                resultPendingIntent = PendingIntent.getActivity(context, 0, new Intent(), PendingIntent.FLAG_UPDATE_CURRENT);
            }
        }
        // Create a notification channel for Android 8.0+ devices
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            // Creating a channel whose ID already exists does not change its importance, sound or
            // vibration; only name and description update. Changing those settings here therefore
            // needs a new channel ID.
            NotificationChannel channel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "Your Notifications", importance);
            // Configure the notification channel.
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build();
            channel.setDescription("");
            channel.enableLights(true);
            channel.setLightColor(Color.RED);
            // The pattern is in milliseconds: start at once, vibrate 1000, pause 500, vibrate
            // 1000.
            channel.setVibrationPattern(new long[]{0, 1000, 500, 1000});
            channel.setSound(soundUri, audioAttributes);
            channel.enableVibration(true);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }

            NotificationChannel mChannel = null;
            if (notificationManager != null) {
                mChannel = notificationManager.getNotificationChannel(NOTIFICATION_CHANNEL_ID);
            }
            if (mChannel != null) {
                mChannel.canBypassDnd();

            }
        }

        NotificationCompat.BigTextStyle bigStyle = new NotificationCompat.BigTextStyle();
        bigStyle.bigText(content);

        Notification notification = mBuilder
                .setTicker(title)
                .setWhen(0)
                .setAutoCancel(true)
                .setContentTitle(title)
                .setContentIntent(resultPendingIntent)
                .setSound(soundUri)
                .setStyle(bigStyle)
                .setSmallIcon(R.drawable.ic_launcher_small)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher_small))
                .setContentText(content)
                .build();

        // Plain assignment replaces every flag the builder set, including auto-cancel, and leaves
        // only no-clear. The online notification then survives clear-all and can be removed only
        // by its ID.
        if (notificationUseCaseID == context.getResources().getInteger(R.integer.notificationOnlineId)) {
            notification.flags = Notification.FLAG_NO_CLEAR;

        }
        return notification;

    }


// Prepares a notification for later display
    @Nullable
    public Notification prepareNotificationToShow(final String title, final String message, Intent intent, int notificationUseCaseID) {


        // Returns null for a null or empty title. Nothing is posted by this method.
        if (TextUtils.isEmpty(title)) {
            return null;
        }

        Notification notification;
        Uri uri;

        if (intent != null) {
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            PendingIntent resultPendingIntent = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Every intent prepared here uses request code 0. Intents that compare equal
                // therefore share one PendingIntent, and FLAG_UPDATE_CURRENT replaces the earlier
                // intent's extras.
                resultPendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
            } else {
                resultPendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            }
            uri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.bleep);

            notification = createNotification(new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID),
                    R.drawable.ic_launcher_small, title, message, resultPendingIntent,
                    uri, notificationUseCaseID);
        } else {
            uri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.bleep);

            notification = createNotification(new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID),
                    R.drawable.ic_launcher_small, title, message, null,
                    uri, notificationUseCaseID);

        }

        return notification;
    }

/*
    Plays the notification sound
 */
private void playNotificationSound() {
    try {
        // Plays the same raw sound through a Ringtone. Any error, including a null ringtone, is
        // caught and printed.
        Uri alarmSound = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.bleep);
        Ringtone r = RingtoneManager.getRingtone(context, alarmSound);
        r.play();
    } catch (Exception e) {
        e.printStackTrace();
    }
}

/*
Clears a certain notification
*/
    public void clearCertainNotification(int notificationUseCaseId) {
        try {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                // Cancels by the ID that was passed to notify. For example, the online use-case ID
                // removes the no-clear notification.
                notificationManager.cancel(notificationUseCaseId);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


}
