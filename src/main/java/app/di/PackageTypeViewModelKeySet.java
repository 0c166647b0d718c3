/*
 * Contributes the key string for PackageTypeViewModel to Hilt's view-model key set. get() and
 * provideKey() return the same value, and the factory holds no state, so create() hands out one
 * shared instance.
 */
package app.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class PackageTypeViewModelKeySet implements Factory<String> {
  @Override
  public String get() {
    return provideKey();
  }

  public static PackageTypeViewModelKeySet create() {
    return InstanceHolder.instance();
  }

  public static String provideKey() {
    // Dagger's check throws if key() ever returns null, instead of passing null into the set.
    return Preconditions.checkNotNullFromProvides(PackageTypeViewModelModule.PackageTypeViewModelKey.key());
  }

  /**
   * The holder class is initialized on first use, so INSTANCE is created lazily and only once.
   */
  public static final class InstanceHolder {
    public static final PackageTypeViewModelKeySet INSTANCE = new PackageTypeViewModelKeySet();

    public static PackageTypeViewModelKeySet instance() {
      return INSTANCE;
    }
  }
}
