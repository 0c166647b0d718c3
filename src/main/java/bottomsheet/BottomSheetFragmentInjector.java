/*
 * Dagger members injector for BottomSheetFragment. create wraps an ApiHttpClient provider.
 * injectMembers takes an instance from that provider and hands it to injectImageLoader, which sets
 * the fragment's imageLoading field.
 */
package bottomsheet;

import client.ApiHttpClient;

import javax.inject.Provider;

import dagger.MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class BottomSheetFragmentInjector implements MembersInjector<BottomSheetFragment> {
  public final Provider<ApiHttpClient> imageLoaderProvider;

  public BottomSheetFragmentInjector(Provider<ApiHttpClient> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<BottomSheetFragment> create(
      Provider<ApiHttpClient> imageLoaderProvider) {
    return new BottomSheetFragmentInjector(imageLoaderProvider);
  }

  @Override
  public void injectMembers(BottomSheetFragment instance) {
    // Calls the provider on every injection; whether each fragment gets a new client depends on
    // how the provider is bound.
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  @InjectedFieldSignature("bottomsheet.BottomSheetFragment.imageLoading")
  public static void injectImageLoader(BottomSheetFragment instance, ApiHttpClient imageLoading) {
    // Writes the field directly, so it has to stay non-private in the fragment.
    instance.imageLoading = imageLoading;
  }
}
