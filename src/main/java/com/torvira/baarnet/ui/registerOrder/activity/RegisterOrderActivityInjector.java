/*
 * Entry point in ActivityComponent with a single method that injects a RegisterOrderActivity;
 * HiltRegisterOrderActivity.injectOnce casts its component to this type.
 */
package com.torvira.baarnet.ui.registerOrder.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = RegisterOrderActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface RegisterOrderActivityInjector {
  void injectActivity(RegisterOrderActivity activity);
}
