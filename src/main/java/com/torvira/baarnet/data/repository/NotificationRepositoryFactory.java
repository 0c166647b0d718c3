/*
 * Lets Dagger obtain NotificationRepository objects. The only state is a NotificationApiService
 * provider, set once when create or the constructor runs. Every get asks that provider for a
 * service and passes it to newInstance, which calls the repository constructor, so each call
 * returns a separately built repository.
 */
package com.torvira.baarnet.data.repository;

import com.torvira.baarnet.data.remote.api.NotificationApiService;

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
public final class NotificationRepositoryFactory implements Factory<NotificationRepository> {
  public final Provider<NotificationApiService> notificationApiServiceProvider;

  public NotificationRepositoryFactory(
      Provider<NotificationApiService> notificationApiServiceProvider) {
    this.notificationApiServiceProvider = notificationApiServiceProvider;
  }

  @Override
  public NotificationRepository get() {
    return newInstance(notificationApiServiceProvider.get());
  }

  public static NotificationRepositoryFactory create(
      Provider<NotificationApiService> notificationApiServiceProvider) {
    return new NotificationRepositoryFactory(notificationApiServiceProvider);
  }

  // Both get and any direct caller go through this method, so it is the one spot that must change
  // if the constructor's parameters change.
  public static NotificationRepository newInstance(
      NotificationApiService notificationApiService) {
    return new NotificationRepository(notificationApiService);
  }
}
