package com.torvira.baarnet.ui.home.fragment;

import hh.a_2;

import jh.e_2;

import vg.c_2;

/**
 * The injector returned by l() in HomeTabFragmentBase is cast to this type, so it must implement
 * it, even though the name differs from the fragment's.
 */
@a_2(topLevelClass = CargoAnnouncementFragment.class)
@e_2
@tg.e_2(c_2.class)
/*
  CargoAnnouncementFragment에 의존성을 주입하기 위한 entry point.
 */
public interface HomeTabFragmentInjector {
  /**
   * Called at most once per fragment, guarded by the injected flag.
   */
  void inject(CargoAnnouncementFragment fragment);
}
