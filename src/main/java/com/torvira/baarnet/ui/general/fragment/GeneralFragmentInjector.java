package com.torvira.baarnet.ui.general.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * The injector returned by generatedComponent() in GeneralFragmentBase is cast to this type, so it must implement
 * it.
 */
@OriginatingElement(topLevelClass = PackageTypeFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
/*
  PackageTypeFragment에 의존성을 주입하기 위한 entry point.
 */
public interface GeneralFragmentInjector {

  /**
   * Called at most once per fragment, guarded by the injected flag.
   */
  void inject(PackageTypeFragment fragment);
}
