package com.torvira.baarnet.ui.registerOrder.activity;

import jh.e_2;

@hh.a_2(
    topLevelClass = RegisterOrderActivity.class)
@e_2
@tg.e_2(vg.a_2.class)
public interface RegisterOrderActivityInjector {
  /**
   * Called once per activity instance from injectOnce.
   */
  void injectActivity(RegisterOrderActivity activity);
}
