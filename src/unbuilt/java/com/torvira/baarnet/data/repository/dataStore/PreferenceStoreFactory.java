package com.torvira.baarnet.data.repository.dataStore;

import android.content.Context;

import ni.Provider;

import wh.e_2;
import wh.Factory;
import wh.r_2;
import wh.s_2;

@e_2
@r_2
@s_2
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
    // Every call builds a new store from the provider's current Context.
    return newInstance(contextProvider.get());
  }

  public static PreferenceStoreFactory create(Provider<Context> contextProvider) {
    return new PreferenceStoreFactory(contextProvider);
  }

  // Builds the store straight from a ready Context, without a provider.
  public static DataStoreRepositoryImpl newInstance(Context context) {
    return new DataStoreRepositoryImpl(context);
  }
}
