/*
 * Provides the OrderDetailsViewModel key string as a Dagger factory. get() returns mapKey(), which
 * null-checks the literal from OrderDetailsViewModelModule's key provider, and create() returns a
 * single shared instance, which is enough because no state is held.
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
public final class OrderDetailsViewModelKeySet implements Factory<String> {
  @Override
  public String get() {
    return mapKey();
  }

  public static OrderDetailsViewModelKeySet create() {
    return OrderDetailsViewModelKeySetHolder.instance();
  }

  public static String mapKey() {
    // This throws if provideKey yields null, but provideKey returns a literal, so the check never
    // fails here.
    return Preconditions.checkNotNullFromProvides(OrderDetailsViewModelModule.OrderDetailsViewModelKey.provideKey());
  }

  // Holds the shared instance, created on first access.
  public static final class OrderDetailsViewModelKeySetHolder {
    public static final OrderDetailsViewModelKeySet INSTANCE = new OrderDetailsViewModelKeySet();

    public static OrderDetailsViewModelKeySet instance() {
      return INSTANCE;
    }
  }
}
