package di;

import android.content.Context;

import com.torvira.baarnet.data.repository.dataStore.DataStoreRepositoryImpl;
import com.torvira.baarnet.data.repository.dataStore.PreferenceStore;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.qualifiers.ApplicationContext;
import dagger.hilt.components.SingletonComponent;

import javax.inject.Singleton;

/**
 * The storage binding of the singleton graph: one PreferenceStore on the application context,
 * shared by the repositories, view models and the messaging service. DataStoreModule calls it.
 */
@Module
@InstallIn(SingletonComponent.class)
public final class StorageModule {
  /**
   * Holds only the static provider method; no instance is made.
   */
  private StorageModule() {
  }

  @Provides
  @Singleton
  public static PreferenceStore provideDataStoreRepository(@ApplicationContext Context context) {
    // Built on the application context, so this singleton never holds an activity while it lives
    // as long as the app.
    return new DataStoreRepositoryImpl(context);
  }
}
