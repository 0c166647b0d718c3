package com.torvira.baarnet.ui.profile.fragment;

import ni.c_2;

import rg.g_2;

import wh.j_2;
import wh.r_2;

@wh.e_2
@r_2
public final class ProfileFragmentMembersInjector implements g_2<ProfileFragment> {
  public final c_2<bg.a_2> imageLoaderProvider;

  public ProfileFragmentMembersInjector(c_2<bg.a_2> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static g_2<ProfileFragment> create(
      c_2<bg.a_2> imageLoaderProvider) {
    return new ProfileFragmentMembersInjector(imageLoaderProvider);
  }

  @Override
  public void injectMembers(ProfileFragment instance) {
    // A fresh value is taken from the provider on every injection.
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  @j_2(
      "com.torvira.baarnet.ui.profile.fragment.ProfileFragment.imageLoading")
  public static void injectImageLoader(ProfileFragment instance, bg.a_2 imageLoading) {
    // Writes the field directly, so imageLoading must stay non-private in ProfileFragment.
    instance.imageLoading = imageLoading;
  }
}
