/*
 * Handles push messages by reading the payload's data entry, removing every backslash from it and
 * parsing the result with Gson into MessageDetails. It then shows a notification with that title
 * and text, passing 130 as the last argument. Any exception in that chain, such as a missing data
 * entry or bad JSON, is caught and dropped, and the base handler runs afterward either way.
 * onNewToken only hands the new token to the base class.
 */
package com.torvira.baarnet.Activity;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.torvira.baarnet.MyModel.MessageDetails;
import com.torvira.baarnet.Utils.HelperNotification;

public class FCMService extends FirebaseMessagingService {
    private static final String TAG = "MyFirebaseIIDService";
    private final String tag = getClass().getSimpleName();


    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        try {
            // data holds the message as json text
            String data = (String) remoteMessage.getData().get("data");

            // strip escaping backslashes
            String json = data.replace("\\", "");

            // convert json text to model class
            Gson gson = new Gson();
            MessageDetails message = gson.fromJson(json, MessageDetails.class);

            // show message
            new HelperNotification(this).showNotificationMessage(message.getTitle(), message.getMessage(), null, 130);

        } catch (Exception e) {
        }


        super.onMessageReceived(remoteMessage);
    }


    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
    }
}
