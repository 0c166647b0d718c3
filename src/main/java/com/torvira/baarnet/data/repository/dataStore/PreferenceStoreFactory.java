/*
 * Builds DataStoreRepositoryImpl objects for Dagger from an Android Context provider. create
 * stores the provider. get resolves a Context on each call and passes it to newInstance, which
 * constructs the store. The declared product is the concrete DataStoreRepositoryImpl, not the
 * PreferenceStore interface.
 */
package com.torvira.baarnet.data.repository.dataStore;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PreferenceStoreFactory implements Factory<DataStoreRepositoryImpl> {
  public final Provider<Context> contextProvider;

  public PreferenceStoreFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DataStoreRepositoryImpl get() {
    return newInstance(contextProvider.get());
  }

  public static PreferenceStoreFactory create(Provider<Context> contextProvider) {
    return new PreferenceStoreFactory(contextProvider);
  }

  // Static, so a store can be built from any Context without a factory.
  public static DataStoreRepositoryImpl newInstance(Context context) {
    return new DataStoreRepositoryImpl(context);
  }
}
