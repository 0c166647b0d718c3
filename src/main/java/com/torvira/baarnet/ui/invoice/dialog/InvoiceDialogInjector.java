/*
 * Hilt entry point, installed in the fragment-scoped component and tied to
 * CargoValueDialogFragment; its one method has that component fill the dialog's injected fields.
 */
package com.torvira.baarnet.ui.invoice.dialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = CargoValueDialogFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface InvoiceDialogInjector {
  void injectInvoiceConfirmDialog(CargoValueDialogFragment dialog);
}
