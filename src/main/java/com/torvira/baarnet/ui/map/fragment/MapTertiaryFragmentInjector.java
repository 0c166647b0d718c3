package com.torvira.baarnet.ui.map.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point on the fragment component; the base class casts its component to this type to inject
 * the fragment.
 */
@OriginatingElement(topLevelClass = OrderTrackingMapFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MapTertiaryFragmentInjector {
  void injectRoutePreviewFragment(OrderTrackingMapFragment fragment);
}
