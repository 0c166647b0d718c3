/*
 * Entry point in FragmentComponent whose single method injects a ProfileFragment;
 * HiltProfileFragment casts its component to this interface.
 */
package com.torvira.baarnet.ui.profile.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ProfileFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ProfileFragmentInjector {
  void injectFragment(ProfileFragment fragment);
}
