/*
 * Supplies VehicleTypeViewModel instances to Dagger: get() asks the Context provider for a context
 * on each call and hands it to the view model's constructor, so every call builds a new view
 * model.
 */
package app.di;

import android.content.Context;

import com.torvira.baarnet.viewModel.general.VehicleTypeViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class VehicleTypeViewModelFactory implements Factory<VehicleTypeViewModel> {
  public final Provider<Context> contextProvider;

  public VehicleTypeViewModelFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public VehicleTypeViewModel get() {
    // The context is fetched at call time, not at construction, so the provider is never consulted
    // until a view model is requested.
    return newInstance(contextProvider.get());
  }

  public static VehicleTypeViewModelFactory create(Provider<Context> contextProvider) {
    return new VehicleTypeViewModelFactory(contextProvider);
  }

  /**
   * Static so callers can build the view model without creating a factory.
   */
  public static VehicleTypeViewModel newInstance(Context context) {
    return new VehicleTypeViewModel(context);
  }
}
