/*
 * Entry point that the activity component implements, letting inject fill a VerifyActivity's
 * members.
 */
package com.torvira.baarnet.ui.auth.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = VerifyActivity.class
)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface VerifyActivityInjector {
  void inject(VerifyActivity activity);

}
