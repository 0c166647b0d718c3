package com.torvira.baarnet.viewModel.invoice;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Ties both nested binding classes to InvoiceViewModel.
 */
@OriginatingElement(
    topLevelClass = InvoiceViewModel.class
)
public final class InvoiceViewModelHiltModule {
  // Binds the view model into Hilt's view model map, keyed by its class name.
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class InvoiceViewModelBinds {
    /**
     * This key string must equal the value returned by InvoiceViewModelKey, or the bound view
     * model cannot be looked up.
     */
    @Binds
    @IntoMap
    @StringKey("com.torvira.baarnet.viewModel.invoice.InvoiceViewModel")
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel bind(
        InvoiceViewModel viewModel);
  }

  // Adds the view model's class name to Hilt's set of view model keys.
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class InvoiceViewModelKey {
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    @IntoSet
    @Provides
    public static String getClassName() {
      // Must stay the fully qualified name of InvoiceViewModel; moving or renaming the class
      // requires changing it here.
      return "com.torvira.baarnet.viewModel.invoice.InvoiceViewModel";
    }
  }
}
