/*
 * Supplies the AuthViewModel class name string that Hilt collects into its view model key set,
 * taking it from the key module's getClassName and rejecting a null result.
 */
package com.torvira.baarnet.viewModel.auth;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class AuthViewModelKeyProvider implements Factory<String> {
  @Override
  public String get() {
    return provideKey();
  }

  public static AuthViewModelKeyProvider create() {
    return Holder.getInstance();
  }

  public static String provideKey() {
    return Preconditions.checkNotNullFromProvides(AuthViewModelHiltModule.AuthViewModelKey.getClassName());
  }

  /**
   * The nested holder class is only initialized on first access, so the single stateless provider
   * instance is built the first time create runs.
   */
  public static final class Holder {
    public static final AuthViewModelKeyProvider INSTANCE = new AuthViewModelKeyProvider();

    public static AuthViewModelKeyProvider getInstance() {
      return INSTANCE;
    }
  }
}
