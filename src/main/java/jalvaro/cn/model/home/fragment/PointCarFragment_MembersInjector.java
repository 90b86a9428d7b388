/*
 * Injects PointCarFragment by first running BaseFragment's user-repository injection, then
 * assigning a UserRepository from the same provider to the fragment's presenter field.
 */
package jalvaro.cn.model.home.fragment;

import dagger.MembersInjector;

import app.user.UserRepository;

import jalvaro.cn.common.base.BaseFragment_MembersInjector;

import javax.inject.Provider;

public final class PointCarFragment_MembersInjector implements MembersInjector<PointCarFragment> {
  private final Provider<UserRepository> userRepositoryProvider;

  public PointCarFragment_MembersInjector(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<PointCarFragment> create(
      Provider<UserRepository> userRepositoryProvider) {
    return new PointCarFragment_MembersInjector(userRepositoryProvider);
  }

  @Override
  public void injectMembers(PointCarFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectUserRepository(instance, userRepositoryProvider);
    // A separate get() call from the one used for the base class.
    instance.presenter = userRepositoryProvider.get();
  }

  public static void injectUserRepository(PointCarFragment instance,
      Provider<UserRepository> userRepositoryProvider) {
    // Writes the presenter field, as injectMembers does.
    instance.presenter = userRepositoryProvider.get();
  }
}
