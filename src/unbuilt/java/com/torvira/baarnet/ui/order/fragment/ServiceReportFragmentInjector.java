package com.torvira.baarnet.ui.order.fragment;

import jh.e_2;

import vg.c_2;

@hh.a_2(
    topLevelClass = ServiceReportFragment.class)
@e_2
@tg.e_2(c_2.class)
public interface ServiceReportFragmentInjector {
  /**
   * Called once per fragment instance from injectOnce.
   */
  void injectFragment(ServiceReportFragment fragment);
}
