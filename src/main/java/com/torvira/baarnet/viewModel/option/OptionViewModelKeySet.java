/*
 * Exposes the OptionViewModel key string as a Dagger factory. get() delegates to mapKey(), which
 * reads the literal from OptionViewModelModule's key provider and null-checks it, and create()
 * returns one shared instance because the class keeps no state.
 */
package com.torvira.baarnet.viewModel.option;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class OptionViewModelKeySet implements Factory<String> {
  @Override
  public String get() {
    return mapKey();
  }

  public static OptionViewModelKeySet create() {
    return OptionViewModelKeySetHolder.instance();
  }

  public static String mapKey() {
    // The null check throws if provideKey returns null, which the literal it returns never does.
    return Preconditions.checkNotNullFromProvides(OptionViewModelModule.OptionViewModelKey.provideKey());
  }

  // Holds the shared instance, created on first access.
  public static final class OptionViewModelKeySetHolder {
    public static final OptionViewModelKeySet INSTANCE = new OptionViewModelKeySet();

    public static OptionViewModelKeySet instance() {
      return INSTANCE;
    }
  }
}
