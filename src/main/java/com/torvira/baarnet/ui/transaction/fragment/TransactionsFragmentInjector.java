/*
 * Entry point installed in FragmentComponent; HiltTransactionsFragment casts its component to this
 * type and calls the single method on itself.
 */
package com.torvira.baarnet.ui.transaction.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TransactionsFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface TransactionsFragmentInjector {
  void injectFragment(TransactionsFragment fragment);
}
