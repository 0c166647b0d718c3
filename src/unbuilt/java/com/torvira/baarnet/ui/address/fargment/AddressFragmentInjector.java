package com.torvira.baarnet.ui.address.fargment;

import hh.a_2;

import jh.e_2;

import vg.c_2;

/**
 * Declares the injection entry point for SearchAddressFragment, used by AddressFragmentBase.
 */
@a_2(
    topLevelClass = SearchAddressFragment.class
)
@tg.e_2(c_2.class)
@e_2
public interface AddressFragmentInjector {
  /**
   * Called at most once per fragment instance, guarded by the base class's injected flag.
   */
  void inject(SearchAddressFragment fragment);

}
