package com.torvira.baarnet

import com.torvira.baarnet.ui.auth.activity.LoginActivity
import com.torvira.baarnet.ui.main.activity.MainActivity
import org.junit.Assert.assertNotNull
import org.junit.Test

class StartTest : AppTest() {

    @Test
    fun signedOutStartReachesTheLoginScreen() {
        val splash = startApp()
        waitUntil { splash.viewWithText("I am a customer") != null }
        splash.viewWithText("I am a customer")!!.performClick()
        val login = next(LoginActivity::class.java)
        assertNotNull(login.viewWithText("Sign in"))
    }

    @Test
    fun signedInStartReachesTheMainScreen() {
        signIn()
        val splash = startApp()
        // this host has no Google Play services: the splash says so, and goes on when told
        waitUntil { splash.viewWithText("OK") != null }
        splash.viewWithText("OK")!!.performClick()
        waitUntil { splash.viewWithText("I am a customer") != null }
        splash.viewWithText("I am a customer")!!.performClick()
        next(MainActivity::class.java)
    }
}
