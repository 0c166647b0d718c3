package com.torvira.baarnet.ui.wallet.fragment;

import jh.e_2;

import vg.c_2;

@hh.a_2(
  topLevelClass = WalletFragment.class
)
@e_2
@tg.e_2(c_2.class)
public interface WalletFragmentComponent {
  /**
   * Called once per fragment from WalletFragmentBase.inject().
   */
  void inject(WalletFragment fragment);
}
