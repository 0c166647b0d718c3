/*
 * Declares a Hilt entry point installed in the activity component, which implements injectActivity
 * to fill the injected members of an OrderTrackingActivity.
 */
package com.torvira.baarnet.ui.order.activity;

import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.InstallIn;

import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.android.components.ActivityComponent;

@OriginatingElement(topLevelClass = OrderTrackingActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface OrderTrackingActivityInjector {
  void injectActivity(OrderTrackingActivity activity);
}
