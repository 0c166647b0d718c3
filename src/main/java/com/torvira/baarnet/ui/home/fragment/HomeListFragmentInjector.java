package com.torvira.baarnet.ui.home.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * The injector returned by generatedComponent() in HomeListFragmentBase is cast to this type, so it must implement
 * it.
 */
@OriginatingElement(topLevelClass = ArchiveOrdersFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
/*
  ArchiveOrdersFragment에 의존성을 주입하기 위한 entry point.
 */
public interface HomeListFragmentInjector {
  /**
   * Called at most once per fragment, guarded by the injected flag.
   */
  void inject(ArchiveOrdersFragment fragment);
}
