/*
 * Supplies the CargoValueViewModel class name to Hilt's view model key set by calling the key
 * module's getClassName through a non-null check, with one shared instance returned by create.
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
public final class CargoValueViewModelKeyProvider implements Factory<String> {
  @Override
  public String get() {
    return provideKey();
  }

  public static CargoValueViewModelKeyProvider create() {
    return Holder.getInstance();
  }

  public static String provideKey() {
    // If getClassName returned null, checkNotNullFromProvides throws here instead of adding a null
    // key.
    return Preconditions.checkNotNullFromProvides(CargoValueViewModelHiltModule.CargoValueViewModelKey.getClassName());
  }

  public static final class Holder {
    public static final CargoValueViewModelKeyProvider INSTANCE = new CargoValueViewModelKeyProvider();

    public static CargoValueViewModelKeyProvider getInstance() {
      return INSTANCE;
    }
  }
}
