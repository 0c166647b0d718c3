/*
 * Declares a Hilt entry point installed in the fragment component, which implements injectFragment
 * to fill the injected members of a NotificationsReceivedFragment.
 */
package com.torvira.baarnet.ui.notificationsReceived.fragment;

import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.InstallIn;

import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.android.components.FragmentComponent;

@OriginatingElement(topLevelClass = NotificationsReceivedFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface NotificationsReceivedFragmentInjector {
  void injectFragment(NotificationsReceivedFragment fragment);
}
