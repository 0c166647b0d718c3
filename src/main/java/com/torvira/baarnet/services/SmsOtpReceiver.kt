/*
 * Receives SMS Retriever broadcasts, pulls the numeric code out of a successfully retrieved
 * message and passes it to whichever listener is set. Any failure, whether a wrong action, missing
 * extras, non-success status, a non-matching text or an exception, ends handling silently with no
 * callback.
 */
package com.torvira.baarnet.services

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

class SmsOtpReceiver : BroadcastReceiver() {

    /**
     * Exposed as a plain Java field; while it is null, extracted codes are dropped.
     */
    @JvmField
    var otpListener: OtpListener? = null

    interface OtpListener {
        fun onCodeReceived(code: String)
    }

    fun setOtpListener(listener: OtpListener) {
        otpListener = listener
    }

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == SmsRetriever.SMS_RETRIEVED_ACTION) {
            try {
                val extras = intent.extras ?: return
                // Missing extras, or a status value that is not a Status, return without a
                // callback.
                val status = extras.get(SmsRetriever.EXTRA_STATUS) as? Status ?: return

                if (status.statusCode == CommonStatusCodes.SUCCESS) {
                    val message = extras.get(SmsRetriever.EXTRA_SMS_MESSAGE) as? String ?: return

                    // Extracts the digits that follow the verification-code label in the SMS
                    val code = Regex("کد تایید شما: (\\d+)").find(message)?.groupValues?.get(1)?.trim()
                    // No match gives null, so the listener is not called.
                    if (code != null) {
                        otpListener?.onCodeReceived(code)
                    }
                }
            } catch (e: Exception) {
            }
        }
    }
}
