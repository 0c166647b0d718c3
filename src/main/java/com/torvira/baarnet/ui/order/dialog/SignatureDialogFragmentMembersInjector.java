/*
 * Fills the imageLoading field of a SignatureDialogFragment with an ApiHttpClient taken from a
 * provider. The constructor, or create, stores the provider. Each injectMembers call asks it for a
 * client and passes that client to the static injectImageLoading, which does the field write and
 * can also be called on its own.
 */
package com.torvira.baarnet.ui.order.dialog;

import client.ApiHttpClient;

import javax.inject.Provider;

import dagger.MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class SignatureDialogFragmentMembersInjector implements MembersInjector<SignatureDialogFragment> {
  public final Provider<ApiHttpClient> imageLoaderProvider;

  public SignatureDialogFragmentMembersInjector(Provider<ApiHttpClient> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<SignatureDialogFragment> create(
      Provider<ApiHttpClient> imageLoaderProvider) {
    return new SignatureDialogFragmentMembersInjector(imageLoaderProvider);
  }

  @Override
  public void injectMembers(SignatureDialogFragment instance) {
    // The provider is asked again on every call, so whether two dialogs share one client depends
    // on how the client is bound.
    injectImageLoading(instance, imageLoaderProvider.get());
  }

  @InjectedFieldSignature("com.torvira.baarnet.ui.order.dialog.SignatureDialogFragment.imageLoading")
  public static void injectImageLoading(SignatureDialogFragment instance,
      ApiHttpClient imageLoading) {
    instance.imageLoading = imageLoading;
  }
}
