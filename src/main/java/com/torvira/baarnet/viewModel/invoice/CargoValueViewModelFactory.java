/*
 * Builds CargoValueViewModel instances for Dagger; the view model takes no dependencies, so the
 * factory needs no providers and one shared factory instance serves every caller.
 */
package com.torvira.baarnet.viewModel.invoice;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CargoValueViewModelFactory implements Factory<CargoValueViewModel> {
  @Override
  public CargoValueViewModel get() {
    // Although the factory itself is shared, each get call still constructs a new view model.
    return newInstance();
  }

  public static CargoValueViewModelFactory create() {
    return Holder.getInstance();
  }

  public static CargoValueViewModel newInstance() {
    return new CargoValueViewModel();
  }

  public static final class Holder {
    public static final CargoValueViewModelFactory INSTANCE = new CargoValueViewModelFactory();

    public static CargoValueViewModelFactory getInstance() {
      return INSTANCE;
    }
  }
}
