/*
 * Serves the OrderListViewModel key string as a Dagger factory. get() goes through mapKey(), which
 * null-checks the literal from OrderListViewModelModule's key provider, and create() returns one
 * shared instance because the class has no fields.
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
public final class OrderListViewModelKeySet implements Factory<String> {
  @Override
  public String get() {
    return mapKey();
  }

  public static OrderListViewModelKeySet create() {
    return OrderListViewModelKeySetHolder.instance();
  }

  public static String mapKey() {
    // This would throw on a null from provideKey, which returns a fixed literal.
    return Preconditions.checkNotNullFromProvides(OrderListViewModelModule.OrderListViewModelKey.provideKey());
  }

  // Holds the shared instance, created on first access.
  public static final class OrderListViewModelKeySetHolder {
    public static final OrderListViewModelKeySet INSTANCE = new OrderListViewModelKeySet();

    public static OrderListViewModelKeySet instance() {
      return INSTANCE;
    }
  }
}
