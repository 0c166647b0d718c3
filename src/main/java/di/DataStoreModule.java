/*
 * Supplies PreferenceStore: get takes a Context from its provider and provide passes it to
 * StorageModule, which wraps it in a DataStoreRepositoryImpl.
 */
package di;

import android.content.Context;

import com.torvira.baarnet.data.repository.dataStore.PreferenceStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class DataStoreModule implements Factory<PreferenceStore> {
  /**
   * Must yield the application context, as the ApplicationContext qualifier metadata records; the
   * store is built on whatever context this returns.
   */
  public final Provider<Context> contextProvider;

  public DataStoreModule(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferenceStore get() {
    return provide(contextProvider.get());
  }

  public static DataStoreModule create(Provider<Context> contextProvider) {
    return new DataStoreModule(contextProvider);
  }

  public static PreferenceStore provide(Context context) {
    // A null store throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(StorageModule.provideDataStoreRepository(context));
  }
}
