/*
 * Entry point in ActivityComponent whose single method injects a SplashActivity;
 * HiltSplashActivity reaches it by casting its component.
 */
package com.torvira.baarnet.ui.splash.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SplashActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface SplashActivityInjector {
  void injectActivity(SplashActivity activity);
}
