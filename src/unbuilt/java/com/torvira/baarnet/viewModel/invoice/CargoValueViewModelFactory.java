package com.torvira.baarnet.viewModel.invoice;

import wh.h_2;
import wh.r_2;
import wh.s_2;

/**
 * Has no dependencies, so one shared factory is reused, while each get call still returns a new
 * view model.
 */
@wh.e_2
@r_2
@s_2
public final class CargoValueViewModelFactory implements h_2<CargoValueViewModel> {
  @Override
  public CargoValueViewModel get() {
    return newInstance();
  }

  public static CargoValueViewModelFactory create() {
    // Returns the shared instance rather than allocating a new factory.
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
