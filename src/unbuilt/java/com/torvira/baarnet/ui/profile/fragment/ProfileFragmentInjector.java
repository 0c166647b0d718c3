package com.torvira.baarnet.ui.profile.fragment;

import jh.e_2;

import vg.c_2;

@hh.a_2(
    topLevelClass = ProfileFragment.class)
@e_2
@tg.e_2(c_2.class)
public interface ProfileFragmentInjector {
  /**
   * Called once per fragment instance from injectOnce.
   */
  void injectFragment(ProfileFragment fragment);
}
