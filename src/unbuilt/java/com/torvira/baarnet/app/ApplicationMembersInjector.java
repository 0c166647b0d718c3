package com.torvira.baarnet.app;

import com.torvira.baarnet.data.repository.UserRepository;

import rg.g_2;

import wh.j_2;
import wh.r_2;

@wh.e_2
@r_2
public final class ApplicationMembersInjector implements g_2<MyApplication> {
  public final ni.c_2<UserRepository> userRepositoryProvider;

  public ApplicationMembersInjector(ni.c_2<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static g_2<MyApplication> create(
      ni.c_2<UserRepository> userRepositoryProvider) {
    return new ApplicationMembersInjector(userRepositoryProvider);
  }

  @Override
  public void injectMembers(MyApplication instance) {
    // The provider is read on each injection, so the repository's scope decides whether instances
    // are shared.
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  /**
   * The string names the target field; if the field is renamed or moved, this string must change
   * with it.
   */
  @j_2("com.torvira.baarnet.app.MyApplication.userRepository")
  public static void injectUserRepository(MyApplication instance, UserRepository userRepository) {
    // Direct field write; userRepository must stay non-private and visible from this package.
    instance.userRepository = userRepository;
  }
}
