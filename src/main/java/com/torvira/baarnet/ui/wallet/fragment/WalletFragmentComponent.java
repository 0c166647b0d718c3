/*
 * Declares the Hilt entry point, installed in the fragment component, through which a
 * WalletFragment receives its injected fields.
 */
package com.torvira.baarnet.ui.wallet.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
  topLevelClass = WalletFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface WalletFragmentComponent {
  void inject(WalletFragment fragment);
}
