/*
 * Fills the two injected fields of a MyFirebaseMessagingService, a PreferenceStore and a
 * UserRepository, from providers that the injector holds. injectMembers asks each provider for an
 * instance in turn and writes it straight into the matching field through the static helpers,
 * which can also be called on their own. The fields are assigned directly, so they must stay
 * visible to this package.
 */
package com.torvira.baarnet.services;

import com.torvira.baarnet.data.repository.UserRepository;
import com.torvira.baarnet.data.repository.dataStore.PreferenceStore;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MessagingServiceMembersInjector implements MembersInjector<MyFirebaseMessagingService> {
  public final Provider<PreferenceStore> dataStoreRepositoryProvider;

  public final Provider<UserRepository> userRepositoryProvider;

  public MessagingServiceMembersInjector(
      Provider<PreferenceStore> dataStoreRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.dataStoreRepositoryProvider = dataStoreRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<MyFirebaseMessagingService> create(
      Provider<PreferenceStore> dataStoreRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new MessagingServiceMembersInjector(dataStoreRepositoryProvider, userRepositoryProvider);
  }

  @Override
  public void injectMembers(MyFirebaseMessagingService instance) {
    // The store is resolved and assigned before the user repository, so a provider that throws on
    // the second step leaves the store set and the repository field unset.
    injectDataStoreRepository(instance, dataStoreRepositoryProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  // The annotation names the exact field this helper writes.
  @InjectedFieldSignature("com.torvira.baarnet.services.MyFirebaseMessagingService.dataStoreRepository")
  public static void injectDataStoreRepository(MyFirebaseMessagingService instance,
      PreferenceStore dataStoreRepository) {
    instance.dataStoreRepository = dataStoreRepository;
  }

  @InjectedFieldSignature("com.torvira.baarnet.services.MyFirebaseMessagingService.userRepository")
  public static void injectUserRepository(MyFirebaseMessagingService instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
