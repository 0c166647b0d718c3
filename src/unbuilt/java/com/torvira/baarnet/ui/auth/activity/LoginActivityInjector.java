package com.torvira.baarnet.ui.auth.activity;

import jh.e_2;

/**
 * Declares the single injection entry point for LoginActivity; the base class casts the component
 * to this type.
 */
@hh.a_2(
    topLevelClass = LoginActivity.class
)
@tg.e_2(vg.a_2.class)
@e_2
public interface LoginActivityInjector {
  /**
   * Called at most once per activity instance, guarded by the base class's injected flag.
   */
  void inject(LoginActivity activity);

}
