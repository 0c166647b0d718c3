package com.torvira.baarnet.app;

/**
 * Injects the members of {@link MyApplication}.
 */
@hh.a_2(topLevelClass = MyApplication.class)
@jh.e_2
@tg.e_2(ih.a_2.class)
public interface AppInjector {
  /**
   * Called from BaseApplication.injectIfNecessary, at most once per application instance.
   */
  void inject(MyApplication param);
}
