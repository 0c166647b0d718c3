package com.torvira.baarnet.viewModel.invoice;

import androidx.lifecycle.ViewModel;

import rg.h_2;
import rg.i_2;

/**
 * Ties both nested binding classes to InvoiceViewModel.
 */
@hh.a_2(
    topLevelClass = InvoiceViewModel.class
)
public final class InvoiceViewModelHiltModule {
  // Binds the view model into Hilt's view model map, keyed by its class name.
  @h_2
  @tg.e_2(vg.f_2.class)
  public abstract static class InvoiceViewModelBinds {
    /**
     * This key string must equal the value returned by InvoiceViewModelKey, or the bound view
     * model cannot be looked up.
     */
    @rg.a_2
    @yh.d_2
    @yh.h_2("com.torvira.baarnet.viewModel.invoice.InvoiceViewModel")
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel bind(
        InvoiceViewModel viewModel);
  }

  // Adds the view model's class name to Hilt's set of view model keys.
  @h_2
  @tg.e_2(vg.b_2.class)
  public static final class InvoiceViewModelKey {
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    @yh.e_2
    @i_2
    public static String getClassName() {
      // Must stay the fully qualified name of InvoiceViewModel; moving or renaming the class
      // requires changing it here.
      return "com.torvira.baarnet.viewModel.invoice.InvoiceViewModel";
    }
  }
}
