/*
 * Registers PackageTypeViewModel with Hilt in two places. The nested key module adds its fully
 * qualified class name to the HiltViewModelMap key set in the activity-retained component. The
 * binds module maps that same string to the view model in the ViewModelComponent.
 */
package app.di;

import androidx.lifecycle.ViewModel;

import com.torvira.baarnet.viewModel.general.PackageTypeViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@OriginatingElement(topLevelClass = PackageTypeViewModel.class)
public final class PackageTypeViewModelModule {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class PackageTypeViewModelKey {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String key() {
      // Must equal the StringKey on bindViewModel; if one string changes without the other, the
      // key set entry and the map entry no longer line up.
      return "com.torvira.baarnet.viewModel.general.PackageTypeViewModel";
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class PackageTypeViewModelBinds {
    /**
     * Binds rather than provides, so Dagger reuses PackageTypeViewModel's own injectable
     * construction, typed as a plain ViewModel in the map.
     */
    @Binds
    @IntoMap
    @StringKey("com.torvira.baarnet.viewModel.general.PackageTypeViewModel")
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(PackageTypeViewModel vm);
  }
}
