package com.torvira.baarnet.ui.driverSearch.activity;

import jh.e_2;

/**
 * Entry point used by injectActivity: the object returned by l() is cast to this interface, so
 * whatever l() returns must implement it.
 */
@hh.a_2(topLevelClass = DriverSearchActivity.class)
@e_2
@tg.e_2(vg.a_2.class)
public interface DriverSearchActivityInjector {
  /**
   * Called at most once per activity instance, guarded by the injected flag in the base class.
   */
  void inject(DriverSearchActivity activity);

}
