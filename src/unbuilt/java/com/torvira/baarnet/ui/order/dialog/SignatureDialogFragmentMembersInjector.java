package com.torvira.baarnet.ui.order.dialog;

import javax.inject.Provider;

import dagger.MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class SignatureDialogFragmentMembersInjector implements MembersInjector<SignatureDialogFragment> {
  /**
   * A provider is queried on each injection, so the binding's scope decides whether instances are
   * shared.
   */
  public final Provider<bg.a_2> imageLoaderProvider;

  public SignatureDialogFragmentMembersInjector(Provider<bg.a_2> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<SignatureDialogFragment> create(
      Provider<bg.a_2> imageLoaderProvider) {
    return new SignatureDialogFragmentMembersInjector(imageLoaderProvider);
  }

  @Override
  public void injectMembers(SignatureDialogFragment instance) {
    // Assigns the one injected field; the instance must already be constructed.
    injectImageLoading(instance, imageLoaderProvider.get());
  }

  @InjectedFieldSignature("com.torvira.baarnet.ui.order.dialog.SignatureDialogFragment.imageLoading")
  public static void injectImageLoading(SignatureDialogFragment instance,
      bg.a_2 imageLoading) {
    // Writes the field directly, so it has to stay non-private in the dialog.
    instance.imageLoading = imageLoading;
  }
}
