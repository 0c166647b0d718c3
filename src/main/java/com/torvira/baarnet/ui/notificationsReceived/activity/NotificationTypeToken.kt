package com.torvira.baarnet.ui.notificationsReceived.activity

import app.model.Notification
import com.google.gson.reflect.TypeToken

/**
 * Subclassing TypeToken keeps the Notification type available at runtime for Gson.
 */
class NotificationTypeToken : TypeToken<Notification>() {
}
