package com.torvira.baarnet.viewModel.auth;

import wh.e_2;
import wh.h_2;
import wh.p_2;
import wh.r_2;
import wh.s_2;

/**
 * Stateless provider of the key string, so a single shared instance serves every caller.
 */
@e_2
@r_2("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@s_2
public final class AuthViewModelKeyProvider implements h_2<String> {
  @Override
  public String get() {
    return provideKey();
  }

  public static AuthViewModelKeyProvider create() {
    return Holder.getInstance();
  }

  public static String provideKey() {
    // Wraps the module's class name so both sources use one value.
    return p_2.f(AuthViewModelHiltModule.AuthViewModelKey.getClassName());
  }

  public static final class Holder {
    public static final AuthViewModelKeyProvider INSTANCE = new AuthViewModelKeyProvider();

    public static AuthViewModelKeyProvider getInstance() {
      return INSTANCE;
    }
  }
}
