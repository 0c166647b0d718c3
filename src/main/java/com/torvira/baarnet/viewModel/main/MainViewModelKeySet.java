/*
 * Supplies the MainViewModel key string as a Dagger factory. get() and mapKey() both return the
 * null-checked constant from MainViewModelModule's key provider, and create() hands out one shared
 * instance because the class holds no state.
 */
package com.torvira.baarnet.viewModel.main;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class MainViewModelKeySet implements Factory<String> {
  @Override
  public String get() {
    return mapKey();
  }

  public static MainViewModelKeySet create() {
    return MainViewModelKeySetHolder.instance();
  }

  public static String mapKey() {
    // checkNotNullFromProvides throws if provideKey returns null, but provideKey returns a fixed
    // literal, so the check always passes.
    return Preconditions.checkNotNullFromProvides(MainViewModelModule.MainViewModelKey.provideKey());
  }

  // Holds the shared instance, created on first access.
  public static final class MainViewModelKeySetHolder {
    public static final MainViewModelKeySet INSTANCE = new MainViewModelKeySet();

    public static MainViewModelKeySet instance() {
      return INSTANCE;
    }
  }
}
