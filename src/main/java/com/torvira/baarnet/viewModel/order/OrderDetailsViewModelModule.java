/*
 * Registers OrderDetailsViewModel with Hilt in two halves. The key module adds the class name to
 * the KeySet-qualified string set in the activity-retained component, and the binds module maps
 * that name to the ViewModel inside the ViewModel component.
 */
package com.torvira.baarnet.viewModel.order;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@OriginatingElement(
    topLevelClass = OrderDetailsViewModel.class
)
public final class OrderDetailsViewModelModule {
  @Module
  @InstallIn({ActivityRetainedComponent.class})
  public static final class OrderDetailsViewModelKey {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provideKey() {
      // This string must stay identical to the StringKey below and to OrderDetailsViewModel's
      // fully qualified name, because Hilt matches both by class name.
      return "com.torvira.baarnet.viewModel.order.OrderDetailsViewModel";
    }
  }

  @Module
  @InstallIn({ViewModelComponent.class})
  public abstract static class OrderDetailsViewModelBinds {
    @Binds
    @IntoMap
    @StringKey("com.torvira.baarnet.viewModel.order.OrderDetailsViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(OrderDetailsViewModel viewModel);
  }
}
