/*
 * Provides the OrderTrackingViewModel key string as a Dagger factory. get() returns mapKey(),
 * which null-checks the literal from OrderTrackingViewModelModule's key provider, and create()
 * hands back one shared instance, which works because the class holds no state.
 */
package com.torvira.baarnet.viewModel.order;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class OrderTrackingViewModelKeySet implements Factory<String> {
  @Override
  public String get() {
    return mapKey();
  }

  public static OrderTrackingViewModelKeySet create() {
    return OrderTrackingViewModelKeySetHolder.instance();
  }

  public static String mapKey() {
    // This throws if provideKey returns null, but provideKey returns a fixed literal, so the check
    // does not fail here.
    return Preconditions.checkNotNullFromProvides(OrderTrackingViewModelModule.OrderTrackingViewModelKey.provideKey());
  }

  // Holds the shared instance, created on first access.
  public static final class OrderTrackingViewModelKeySetHolder {
    public static final OrderTrackingViewModelKeySet INSTANCE = new OrderTrackingViewModelKeySet();

    public static OrderTrackingViewModelKeySet instance() {
      return INSTANCE;
    }
  }
}
