/*
 * Fills the imageLoading field of an OrderTrackingActivity with an ApiHttpClient taken from a
 * provider. The constructor, or create, stores the provider. Each injectMembers call asks it for a
 * client and passes that client to the static injectImageLoading, which does the field write and
 * can also be called on its own.
 */
package com.torvira.baarnet.ui.order.activity;

import client.ApiHttpClient;

import javax.inject.Provider;

import dagger.MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class OrderTrackingActivityMembersInjector implements MembersInjector<OrderTrackingActivity> {
  public final Provider<ApiHttpClient> imageLoaderProvider;

  public OrderTrackingActivityMembersInjector(Provider<ApiHttpClient> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<OrderTrackingActivity> create(
      Provider<ApiHttpClient> imageLoaderProvider) {
    return new OrderTrackingActivityMembersInjector(imageLoaderProvider);
  }

  @Override
  public void injectMembers(OrderTrackingActivity instance) {
    // The provider is asked again on every call, so whether two activities share one client
    // depends on how the client is bound.
    injectImageLoading(instance, imageLoaderProvider.get());
  }

  @InjectedFieldSignature("com.torvira.baarnet.ui.order.activity.OrderTrackingActivity.imageLoading")
  public static void injectImageLoading(OrderTrackingActivity instance,
      ApiHttpClient imageLoading) {
    instance.imageLoading = imageLoading;
  }
}
