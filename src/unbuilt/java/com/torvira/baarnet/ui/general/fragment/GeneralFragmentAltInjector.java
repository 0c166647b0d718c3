package com.torvira.baarnet.ui.general.fragment;

import jh.e_2;

import vg.c_2;

/**
 * The injector returned by l() in GeneralFragmentAltBase is cast to this type, so it must
 * implement it.
 */
@hh.a_2(topLevelClass = VehicleTypeFragment.class)
@e_2
@tg.e_2(c_2.class)
/*
  VehicleTypeFragment에 의존성을 주입하기 위한 entry point.
 */
public interface GeneralFragmentAltInjector {

  /**
   * Called at most once per fragment, guarded by the injected flag.
   */
  void inject(VehicleTypeFragment fragment);
}
