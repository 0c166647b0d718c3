package com.torvira.baarnet.ui.transaction.fragment;

import jh.e_2;

import vg.c_2;

@hh.a_2(
    topLevelClass = TransactionsFragment.class)
@e_2
@tg.e_2(c_2.class)
public interface TransactionsFragmentInjector {
  /**
   * Called once per fragment instance from injectOnce.
   */
  void injectFragment(TransactionsFragment fragment);
}
