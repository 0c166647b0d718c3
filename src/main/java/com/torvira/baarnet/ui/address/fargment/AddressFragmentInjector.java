/*
 * Entry point that the fragment component implements, so inject can fill a SearchAddressFragment's
 * members.
 */
package com.torvira.baarnet.ui.address.fargment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SearchAddressFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface AddressFragmentInjector {
  void inject(SearchAddressFragment fragment);

}
