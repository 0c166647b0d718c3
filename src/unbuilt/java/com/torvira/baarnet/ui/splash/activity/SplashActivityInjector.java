package com.torvira.baarnet.ui.splash.activity;

import jh.e_2;

@hh.a_2(
    topLevelClass = SplashActivity.class)
@e_2
@tg.e_2(vg.a_2.class)
public interface SplashActivityInjector {
  /**
   * Called once per activity instance from injectOnce.
   */
  void injectActivity(SplashActivity activity);
}
