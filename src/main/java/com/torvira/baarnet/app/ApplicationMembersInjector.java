/*
 * Sets MyApplication's userRepository field from a provider, reading that provider each time
 * injectMembers runs.
 */
package com.torvira.baarnet.app;

import com.torvira.baarnet.data.repository.UserRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class ApplicationMembersInjector implements MembersInjector<MyApplication> {
  public final Provider<UserRepository> userRepositoryProvider;

  public ApplicationMembersInjector(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<MyApplication> create(
      Provider<UserRepository> userRepositoryProvider) {
    return new ApplicationMembersInjector(userRepositoryProvider);
  }

  @Override
  public void injectMembers(MyApplication instance) {
    // The provider is read here and not in the constructor, so the repository is obtained only
    // when injection actually runs.
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  @InjectedFieldSignature("com.torvira.baarnet.app.MyApplication.userRepository")
  public static void injectUserRepository(MyApplication instance, UserRepository userRepository) {
    // Assigns the field directly, so userRepository must not be private in MyApplication.
    instance.userRepository = userRepository;
  }
}
