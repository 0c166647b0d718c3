package wallet;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Provides the map key of {@link com.torvira.baarnet.viewModel.wallet.WalletViewModel}
 * for the Hilt view model key set; the factory holds no state, so one shared instance serves all
 * callers.
 */
@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class WalletViewModelKeys implements Factory<String> {
  @Override
  public String get() {
    // Each call reads the key from KeyModule.provide, so the string lives in one place.
    return provideKey();
  }

  public static WalletViewModelKeys create() {
    return Holder.getInstance();
  }

  public static String provideKey() {
    // This fails at once if provide returns null, which a @Provides method may not do.
    return Preconditions.checkNotNullFromProvides(WalletViewModelModule.KeyModule.provide());
  }

  /**
   * The holder class, and so the one instance, is loaded only on the first create.
   */
  public static final class Holder {
    public static final WalletViewModelKeys INSTANCE = new WalletViewModelKeys();

    public static WalletViewModelKeys getInstance() {
      return INSTANCE;
    }
  }
}
