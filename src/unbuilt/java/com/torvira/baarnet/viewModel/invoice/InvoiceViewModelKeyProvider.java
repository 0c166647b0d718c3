package com.torvira.baarnet.viewModel.invoice;

import wh.h_2;
import wh.p_2;
import wh.r_2;
import wh.s_2;

/**
 * Stateless provider of the key string, shared through one instance.
 */
@wh.e_2
@r_2("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@s_2
public final class InvoiceViewModelKeyProvider implements h_2<String> {
  @Override
  public String get() {
    return provideKey();
  }

  public static InvoiceViewModelKeyProvider create() {
    return Holder.getInstance();
  }

  public static String provideKey() {
    // Reads the name from the module so both places use one value.
    return p_2.f(InvoiceViewModelHiltModule.InvoiceViewModelKey.getClassName());
  }

  public static final class Holder {
    public static final InvoiceViewModelKeyProvider INSTANCE = new InvoiceViewModelKeyProvider();

    public static InvoiceViewModelKeyProvider getInstance() {
      return INSTANCE;
    }
  }
}
