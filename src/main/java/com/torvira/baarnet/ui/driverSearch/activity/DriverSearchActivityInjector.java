package com.torvira.baarnet.ui.driverSearch.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point used by injectActivity: the object returned by generatedComponent() is cast to this interface, so
 * whatever generatedComponent() returns must implement it.
 */
@OriginatingElement(topLevelClass = DriverSearchActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface DriverSearchActivityInjector {
  /**
   * Called at most once per activity instance, guarded by the injected flag in the base class.
   */
  void inject(DriverSearchActivity activity);

}
