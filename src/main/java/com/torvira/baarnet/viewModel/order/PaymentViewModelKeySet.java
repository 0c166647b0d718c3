/*
 * Exposes the PaymentViewModel key string as a Dagger factory. get() goes through mapKey(), which
 * null-checks the literal from PaymentViewModelModule's key provider, and create() returns one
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
public final class PaymentViewModelKeySet implements Factory<String> {
  @Override
  public String get() {
    return mapKey();
  }

  public static PaymentViewModelKeySet create() {
    return PaymentViewModelKeySetHolder.instance();
  }

  public static String mapKey() {
    // This throws on a null from provideKey, but the fixed literal it returns keeps the check from
    // failing.
    return Preconditions.checkNotNullFromProvides(PaymentViewModelModule.PaymentViewModelKey.provideKey());
  }

  // Holds the shared instance, created on first access.
  public static final class PaymentViewModelKeySetHolder {
    public static final PaymentViewModelKeySet INSTANCE = new PaymentViewModelKeySet();

    public static PaymentViewModelKeySet instance() {
      return INSTANCE;
    }
  }
}
