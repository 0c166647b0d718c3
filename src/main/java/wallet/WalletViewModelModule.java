package wallet;

import androidx.lifecycle.ViewModel;

import com.torvira.baarnet.viewModel.wallet.WalletViewModel;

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

/**
 * Ties both nested binding classes to WalletViewModel.
 */
@OriginatingElement(
    topLevelClass = WalletViewModel.class
)
public final class WalletViewModelModule {
  // Binds the view model into Hilt's view model map, keyed by its class name.
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindModule {
    /**
     * The key must be WalletViewModel's fully qualified name, which Hilt's factory looks it up by.
     * If the class moves, this string and the one in KeyModule must change together.
     */
    @Binds
    @IntoMap
    @StringKey("com.torvira.baarnet.viewModel.wallet.WalletViewModel")
    @HiltViewModelMap
    public abstract ViewModel bind(WalletViewModel viewModel);
  }

  // Adds the view model's class name to Hilt's set of view model keys.
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    /**
     * Hilt uses this key set to tell its own view models from others. Without this entry, the
     * binding above is never reached.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must equal the StringKey above, character for character.
      return "com.torvira.baarnet.viewModel.wallet.WalletViewModel";
    }
  }
}
