package com.torvira.baarnet.ui.address.dialog;

import hh.a_2;

import jh.e_2;

import vg.c_2;

/**
 * Declares the single injection entry point for AddressDialogFragment; the base class casts the
 * component to this type.
 */
@a_2(
    topLevelClass = AddressDialogFragment.class
)
@tg.e_2(c_2.class)
@e_2
public interface AddressDialogInjector {
  /**
   * Called at most once per fragment instance, guarded by the base class's injected flag.
   */
  void inject(AddressDialogFragment fragment);

}
