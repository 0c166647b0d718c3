/*
 * Entry point installed in FragmentComponent; HiltServiceReportFragment.injectOnce casts the
 * fragment's component to this type and calls its single method on itself.
 */
package com.torvira.baarnet.ui.order.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ServiceReportFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ServiceReportFragmentInjector {
  void injectFragment(ServiceReportFragment fragment);
}
