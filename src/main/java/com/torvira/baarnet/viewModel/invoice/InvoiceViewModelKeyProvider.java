/*
 * Provides the InvoiceViewModel class name for Hilt's view model key set, taking the string from
 * the key module and checking that it is not null before returning it.
 */
package com.torvira.baarnet.viewModel.invoice;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class InvoiceViewModelKeyProvider implements Factory<String> {
  @Override
  public String get() {
    return provideKey();
  }

  public static InvoiceViewModelKeyProvider create() {
    return Holder.getInstance();
  }

  public static String provideKey() {
    return Preconditions.checkNotNullFromProvides(InvoiceViewModelHiltModule.InvoiceViewModelKey.getClassName());
  }

  /**
   * Java initializes this nested class on first access, so the shared instance is created when
   * create first calls getInstance.
   */
  public static final class Holder {
    public static final InvoiceViewModelKeyProvider INSTANCE = new InvoiceViewModelKeyProvider();

    public static InvoiceViewModelKeyProvider getInstance() {
      return INSTANCE;
    }
  }
}
