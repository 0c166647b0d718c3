/*
 * Shows one notification's date, title and message, parsed from a JSON string in the launching
 * intent's extras under EXTRA_NOTIFICATION. onCreate assigns the data-binding layout first, and
 * only then calls setUp, because both the toolbar and the notification text are set through
 * binding.
 */
package com.torvira.baarnet.ui.notificationsReceived.activity

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.binding.ActivityNotificationDetailsBinding
import app.model.Notification
import base.BaseActivity
import com.google.gson.Gson
import com.torvira.baarnet.AppResources

class NotificationDetailsActivity : BaseActivity() {

    companion object {

        const val EXTRA_NOTIFICATION = "notification"
    }

    lateinit var binding: ActivityNotificationDetailsBinding

    private fun setUp() {
        setupToolbar()
        bindNotification()
    }

    private fun bindNotification() {
        val gson = Gson()
        // If the extra is missing, this is null; Gson returns null for a null string, so the null
        // check below leaves the text views unset.
        val notificationJson = intent.extras?.getString(EXTRA_NOTIFICATION)
        val type = NotificationTypeToken().type
        val notification = gson.fromJson<Notification>(notificationJson, type)
        if (notification != null) {
            binding.tvNotificationDate.text = notification.createdAtDate
            binding.tvNotificationTitle.text = notification.title
            binding.tvNotificationMessage.text = notification.message
        }
    }

    private fun setupToolbar() {
        binding.toolbarInclude.titleText.text = getString(AppResources.StringRes.more_details)
        // Finishing the activity returns to whichever screen started it.
        binding.toolbarInclude.backButton.setOnClickListener {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            DataBindingUtil.setContentView(this, AppResources.LayoutRes.activity_notification_details) as ActivityNotificationDetailsBinding
        setUp()
    }

}
