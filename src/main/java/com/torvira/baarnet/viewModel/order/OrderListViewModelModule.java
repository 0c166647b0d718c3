/*
 * Registers OrderListViewModel with Hilt. One nested module contributes the class name to the
 * KeySet-qualified string set in the activity-retained component, and the other binds the
 * ViewModel under the same name in the ViewModel component.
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
    topLevelClass = OrderListViewModel.class
)
public final class OrderListViewModelModule {
  @Module
  @InstallIn({ActivityRetainedComponent.class})
  public static final class OrderListViewModelKey {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provideKey() {
      // Keep this string equal to the StringKey on bindViewModel and to OrderListViewModel's fully
      // qualified name, because Hilt pairs the set entry with the map entry by that name.
      return "com.torvira.baarnet.viewModel.order.OrderListViewModel";
    }
  }

  @Module
  @InstallIn({ViewModelComponent.class})
  public abstract static class OrderListViewModelBinds {
    @Binds
    @IntoMap
    @StringKey("com.torvira.baarnet.viewModel.order.OrderListViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(OrderListViewModel viewModel);
  }
}
