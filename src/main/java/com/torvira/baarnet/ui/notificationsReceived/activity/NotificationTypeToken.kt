package com.torvira.baarnet.ui.notificationsReceived.activity

import app.model.Notification2
import com.google.gson.reflect.TypeToken

/**
 * Subclassing TypeToken keeps the Notification2 type available at runtime for Gson.
 */
class NotificationTypeToken : TypeToken<Notification2>() {
}
