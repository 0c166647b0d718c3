/*
 * Registers OrderTrackingViewModel with Hilt in two parts. The key module places the class name in
 * the KeySet-qualified string set of the activity-retained component, and the binds module maps
 * that name to the ViewModel in the ViewModel component.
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
    topLevelClass = OrderTrackingViewModel.class
)
public final class OrderTrackingViewModelModule {
  @Module
  @InstallIn({ActivityRetainedComponent.class})
  public static final class OrderTrackingViewModelKey {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provideKey() {
      // This string must match the StringKey below and OrderTrackingViewModel's fully qualified
      // name, because Hilt looks up the key set and the map by class name.
      return "com.torvira.baarnet.viewModel.order.OrderTrackingViewModel";
    }
  }

  @Module
  @InstallIn({ViewModelComponent.class})
  public abstract static class OrderTrackingViewModelBinds {
    @Binds
    @IntoMap
    @StringKey("com.torvira.baarnet.viewModel.order.OrderTrackingViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(OrderTrackingViewModel viewModel);
  }
}
