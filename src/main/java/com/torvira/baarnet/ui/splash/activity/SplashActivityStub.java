/*
 * Empty final class that declares no fields or methods.
 */
package com.torvira.baarnet.ui.splash.activity;


public final class SplashActivityStub {
}
