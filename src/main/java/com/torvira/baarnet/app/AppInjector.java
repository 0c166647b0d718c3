/*
 * Entry point on the singleton component through which MyApplication's fields get injected.
 */
package com.torvira.baarnet.app;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Injects the members of {@link MyApplication}.
 */
@OriginatingElement(topLevelClass = MyApplication.class)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface AppInjector {
  /**
   * BaseApplication.injectIfNecessary calls this once on the root component.
   */
  void inject(MyApplication param);
}
