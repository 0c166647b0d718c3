/*
 * Declares a Hilt entry point installed in the fragment component, which implements injectDialog
 * to fill the injected members of a SignatureDialogFragment.
 */
package com.torvira.baarnet.ui.order.dialog;

import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.InstallIn;

import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.android.components.FragmentComponent;

@OriginatingElement(topLevelClass = SignatureDialogFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SignatureDialogFragmentInjector {
  void injectDialog(SignatureDialogFragment dialog);
}
