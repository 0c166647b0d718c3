/*
 * Walks the customer sign-in and sign-up flows from the splash screen. Each flow goes through
 * LoginActivity or SignUpActivity to VerifyActivity and then MainActivity. Codes are read from the
 * test server's record of what it sent, or delivered as an SMS Retriever broadcast. A successful
 * sign-in is checked through AuthTokenHolder and the token kept in the app's shared preferences.
 */
package com.torvira.baarnet

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.Spinner
import auth.AppConstants
import auth.AuthTokenHolder
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.torvira.baarnet.ui.auth.activity.LoginActivity
import com.torvira.baarnet.ui.auth.activity.SignUpActivity
import com.torvira.baarnet.ui.auth.activity.VerifyActivity
import com.torvira.baarnet.ui.main.activity.MainActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class SignInTest : AppTest() {

    private val mobile = "09121234567"

    /**
     * The splash offers the customer entry, which leads to the login screen.
     */
    private fun openLogin(): LoginActivity {
        val splash = startApp()
        waitUntil { splash.viewWithText("I am a customer") != null }
        splash.viewWithText("I am a customer")!!.performClick()
        return next(LoginActivity::class.java)
    }

    private fun requestCode(): VerifyActivity {
        val login = openLogin()
        // The mobile is typed into et_password, the field the login screen sends.
        login.findViewById<EditText>(R.id.et_password).setText(mobile)
        login.findViewById<View>(R.id.btn_login).performClick()
        return next(VerifyActivity::class.java)
    }

    private fun storedToken() = app.getSharedPreferences(AppConstants.PREFERENCES_NAME, Context.MODE_PRIVATE)
        .getString(AppConstants.USER_TOKEN_KEY, "")

    @Test
    fun aUserSignsInWithTheCodeSentBySms() {
        server.signedIn(mobile, "Sara Karimi")
        val verify = requestCode()
        assertTrue(verify.texts().contains("Code sent to $mobile"))
        // Entering the full code is enough to submit it; no button is tapped.
        verify.findViewById<EditText>(R.id.et_pin_entry).setText(server.sentCode(mobile))
        next(MainActivity::class.java)
        assertTrue(verify.isFinishing)
        // The token in memory must equal the one stored on the device, and must not be empty.
        assertEquals(AuthTokenHolder.token, storedToken())
        assertFalse(storedToken().isNullOrEmpty())
    }

    @Test
    fun aNewUserSignsUpAndTheSmsIsReadIntoTheCode() {
        val newMobile = "09351112233"
        openLogin().viewWithText("Don't have an account? Register")!!.performClick()
        val signUp = next(SignUpActivity::class.java)
        signUp.findViewById<View>(R.id.tv_terms).performClick()
        // The terms link opens the URL from the terms_url resource.
        assertEquals(signUp.getString(R.string.terms_url), shadowOf(app).nextStartedActivity.dataString)
        signUp.findViewById<EditText>(R.id.et_full_name).setText("Reza Ahmadi")
        signUp.findViewById<EditText>(R.id.et_phone).setText(newMobile)
        // Robolectric's own spinner selection hands no item view to the listener; Android's does
        System.setProperty("robolectric.useRealSpinnerSelection", "true")
        signUp.findViewById<Spinner>(R.id.sp_province).setSelection(1)
        // The property is cleared straight after, so only this one selection takes the real path.
        System.clearProperty("robolectric.useRealSpinnerSelection")
        signUp.findViewById<CheckBox>(R.id.cb_terms).isChecked = true
        // Waits until registration is enabled, after the name, number, province and checkbox are
        // all set.
        waitUntil { signUp.findViewById<View>(R.id.btn_register).isEnabled }
        signUp.findViewById<View>(R.id.btn_register).performClick()
        val verify = next(VerifyActivity::class.java)
        // Play services hands the server's SMS to the app's receiver
        shadowOf(app).grantPermissions(SmsRetriever.SEND_PERMISSION)
        app.sendBroadcast(
            Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
                .putExtra(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.SUCCESS))
                .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, server.sentSms(newMobile)),
            SmsRetriever.SEND_PERMISSION
        )
        next(MainActivity::class.java)
        // The code field now holds the server's code, taken from the SMS text.
        assertEquals(server.sentCode(newMobile), verify.findViewById<EditText>(R.id.et_pin_entry).text.toString())
        assertTrue(verify.isFinishing)
        // The server keeps the name given on sign-up.
        assertEquals("Reza Ahmadi", server.fullName(newMobile))
    }

    @Test
    fun anEmptyOrMalformedNumberIsNotSent() {
        val login = openLogin()
        // With no number typed, the login button starts disabled.
        assertFalse(login.findViewById<View>(R.id.btn_login).isEnabled)
        login.findViewById<EditText>(R.id.et_password).setText("19121234567")
        login.findViewById<View>(R.id.btn_login).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("The mobile number is not valid", ShadowToast.getTextOfLatestToast())
        // The server was asked for no code, and no screen was started.
        assertNull(server.sentCode("19121234567"))
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun aWrongCodeIsRefusedAndAResentCodeSignsIn() {
        server.signedIn(mobile, "Sara Karimi")
        val verify = requestCode()
        // A wrong four-digit code gives a toast and leaves the user signed out.
        verify.findViewById<EditText>(R.id.et_pin_entry).setText("0000")
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("The verification code is wrong.", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(app).nextStartedActivity)
        assertTrue(AuthTokenHolder.token.isNullOrEmpty())
        // after the two-minute countdown the code can be sent again
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(120))
        verify.viewWithText("Didn't get the code? Send again")!!.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "A verification code was sent to your mobile" }
        // sentCode gives the code from the resend, which now signs the user in.
        verify.findViewById<EditText>(R.id.et_pin_entry).setText(server.sentCode(mobile))
        next(MainActivity::class.java)
    }
}
