package com.torvira.baarnet.ui.home.fragment;

import hh.a_2;

import jh.e_2;

import vg.c_2;

/**
 * The injector returned by l() in HomeListFragmentBase is cast to this type, so it must implement
 * it.
 */
@a_2(topLevelClass = ArchiveOrdersFragment.class)
@e_2
@tg.e_2(c_2.class)
/*
  ArchiveOrdersFragment에 의존성을 주입하기 위한 entry point.
 */
public interface HomeListFragmentInjector {
  /**
   * Called at most once per fragment, guarded by the injected flag.
   */
  void inject(ArchiveOrdersFragment fragment);
}
