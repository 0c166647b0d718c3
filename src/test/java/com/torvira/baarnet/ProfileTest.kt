/*
 * Checks the profile screen inside MainActivity: loading the user's data and picture, saving a new
 * name, refusing an empty one, and signing out. openProfile() opens the drawer through the menu
 * button and waits until the name field holds the server's name. Each test's later checks depend
 * on that data having arrived.
 */
package com.torvira.baarnet

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.TransitionDrawable
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import auth.AuthTokenHolder
import com.google.android.material.navigation.NavigationView
import com.torvira.baarnet.ui.auth.activity.LoginActivity
import com.torvira.baarnet.ui.main.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast

class ProfileTest : AppTest() {

    /** A signed-in user (Sara Karimi, 09121234567) opens the profile from the drawer. */
    private fun openProfile(): MainActivity {
        val main = startSignedIn()
        main.findViewById<View>(R.id.btn_menu).performClick()
        main.drawUntil { main.viewWithText("Profile") != null }
        (main.viewWithText("Profile")!!.parent as View).performClick()
        // Waits until the server's profile has reached the screen. Edits made before that could be
        // overwritten when it arrives.
        waitUntil { main.findViewById<EditText>(R.id.et_full_name)?.text.toString() == "Sara Karimi" }
        return main
    }

    @Test
    fun theNewNameIsSavedOnTheServerAndTheDrawerFollows() {
        val main = openProfile()
        assertTrue(main.texts().contains("09121234567"))
        // the picture comes from the server, which gives it only with the user's token
        val picture = main.findViewById<ImageView>(R.id.iv_profile)
        // A faded-in image is a TransitionDrawable whose second layer is the bitmap. An image
        // shown without a fade is the bitmap itself. Both count as loaded.
        waitUntil { ((picture.drawable as? TransitionDrawable)?.getDrawable(1) ?: picture.drawable) is BitmapDrawable }
        main.findViewById<EditText>(R.id.et_full_name).setText("Sara Ahmadi")
        main.viewWithText("Save changes")!!.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "Your profile was updated" }
        // The name is read back from the server, not from the screen, so a save that only changed
        // the screen would fail here.
        assertEquals("Sara Ahmadi", server.fullName("09121234567"))
        val header = main.findViewById<NavigationView>(R.id.nav_view).getHeaderView(0)
        // Header view 0 of the drawer must pick up the new name as well.
        waitUntil { header.findViewById<TextView>(R.id.tv_user_name).text.toString() == "Sara Ahmadi" }
    }

    @Test
    fun anEmptyNameIsRefused() {
        val main = openProfile()
        main.findViewById<EditText>(R.id.et_full_name).setText("")
        main.viewWithText("Save changes")!!.performClick()
        // Waits for any toast, then compares the exact text. A wrong message fails here instead of
        // timing out.
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Enter your full name", ShadowToast.getTextOfLatestToast())
        // The server still holds the old name, so nothing was sent.
        assertEquals("Sara Karimi", server.fullName("09121234567"))
    }

    @Test
    fun loggingOutLandsOnTheLoginScreenWithTheTaskCleared() {
        val main = openProfile()
        main.viewWithText("Sign out")!!.performClick()
        waitUntil { main.viewWithText("Do you want to sign out?") != null }
        main.viewWithText("Yes")!!.performClick()
        val login = next(LoginActivity::class.java)
        val cleared = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        // Masking with the two flags checks that both are set, whatever other flags the intent
        // carries.
        assertEquals(cleared, login.intent.flags and cleared)
        // Signing out leaves the shared token null or empty.
        assertTrue(AuthTokenHolder.token.isNullOrEmpty())
    }
}
