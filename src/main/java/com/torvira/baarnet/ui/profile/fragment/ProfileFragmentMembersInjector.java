/*
 * Sets the imageLoading field of a ProfileFragment to an ApiHttpClient taken from the provider
 * passed in at construction.
 */
package com.torvira.baarnet.ui.profile.fragment;

import client.ApiHttpClient;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class ProfileFragmentMembersInjector implements MembersInjector<ProfileFragment> {
  public final Provider<ApiHttpClient> imageLoaderProvider;

  public ProfileFragmentMembersInjector(Provider<ApiHttpClient> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<ProfileFragment> create(
      Provider<ApiHttpClient> imageLoaderProvider) {
    return new ProfileFragmentMembersInjector(imageLoaderProvider);
  }

  @Override
  public void injectMembers(ProfileFragment instance) {
    // Asks the provider for a value on every injectMembers call, so the provider's binding decides
    // whether instances are shared.
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  @InjectedFieldSignature(
      "com.torvira.baarnet.ui.profile.fragment.ProfileFragment.imageLoading")
  public static void injectImageLoader(ProfileFragment instance, ApiHttpClient imageLoading) {
    instance.imageLoading = imageLoading;
  }
}
