package com.torvira.baarnet.ui.auth.activity;

import jh.e_2;

/**
 * Declares the single injection entry point for VerifyActivity; the base class casts the component
 * to this type.
 */
@hh.a_2(
    topLevelClass = VerifyActivity.class
)
@tg.e_2(vg.a_2.class)
@e_2
public interface VerifyActivityInjector {
  /**
   * Called at most once per activity instance, guarded by the base class's injected flag.
   */
  void inject(VerifyActivity activity);

}
