package com.torvira.baarnet.ui.general.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * The injector returned by generatedComponent() in GeneralFragmentAltBase is cast to this type, so it must
 * implement it.
 */
@OriginatingElement(topLevelClass = VehicleTypeFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
/*
  VehicleTypeFragment에 의존성을 주입하기 위한 entry point.
 */
public interface GeneralFragmentAltInjector {

  /**
   * Called at most once per fragment, guarded by the injected flag.
   */
  void inject(VehicleTypeFragment fragment);
}
