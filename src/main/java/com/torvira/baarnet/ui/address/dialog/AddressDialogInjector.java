/*
 * Entry point that the fragment component implements, so inject can fill an
 * AddressDialogFragment's members.
 */
package com.torvira.baarnet.ui.address.dialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AddressDialogFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface AddressDialogInjector {
  void inject(AddressDialogFragment fragment);

}
