/*
 * Builds AuthRepository objects for Dagger from two providers, one for AuthApiService and one for
 * UserRepository. create stores both. Each get resolves one value from each provider and passes
 * the pair to newInstance, which calls the two-argument constructor.
 */
package com.torvira.baarnet.data.repository;

import com.torvira.baarnet.data.remote.api.AuthApiService;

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
public final class AuthRepositoryFactory implements Factory<AuthRepository> {
  public final Provider<AuthApiService> authApiServiceProvider;

  public final Provider<UserRepository> userRepositoryProvider;

  public AuthRepositoryFactory(Provider<AuthApiService> authApiServiceProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.authApiServiceProvider = authApiServiceProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public AuthRepository get() {
    // The API service is resolved before the user repository. If the first provider throws, the
    // second is never asked. The argument order must match newInstance and the constructor.
    return newInstance(authApiServiceProvider.get(), userRepositoryProvider.get());
  }

  public static AuthRepositoryFactory create(Provider<AuthApiService> authApiServiceProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new AuthRepositoryFactory(authApiServiceProvider, userRepositoryProvider);
  }

  public static AuthRepository newInstance(AuthApiService authApiService,
      UserRepository userRepository) {
    // The same pair can be passed here directly to build a repository without providers.
    return new AuthRepository(authApiService, userRepository);
  }
}
