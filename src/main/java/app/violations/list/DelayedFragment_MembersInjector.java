/*
 * Fills a DelayedFragment's dependencies: injectMembers first runs the base fragment's
 * user-repository injection, then pulls a presenter from its provider into listPresenter. Both
 * providers are fixed at construction.
 */
package app.violations.list;

import jalvaro.cn.common.base.BaseFragment_MembersInjector;
import jalvaro.cn.model.menu.trafficviolations.index.TrafficViolationPresenter;

import app.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DelayedFragment_MembersInjector implements MembersInjector<DelayedFragment> {
  private final Provider<UserRepository> repositoryProvider;

  private final Provider<TrafficViolationPresenter> presenterProvider;

  public DelayedFragment_MembersInjector(
      Provider<UserRepository> repositoryProvider,
      Provider<TrafficViolationPresenter> presenterProvider) {
    this.repositoryProvider = repositoryProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory used by DaggerViolationComponent; equivalent to calling the constructor.
   */
  public static MembersInjector<DelayedFragment> create(
      Provider<UserRepository> repositoryProvider,
      Provider<TrafficViolationPresenter> presenterProvider) {
    return new DelayedFragment_MembersInjector(repositoryProvider, presenterProvider);
  }

  @Override
  public void injectMembers(DelayedFragment instance) {
    // A null fragment is rejected before either provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled before the subclass field, following the class hierarchy.
    BaseFragment_MembersInjector.injectUserRepository(instance, repositoryProvider);
    // get() runs once per injection, so the fragment keeps whatever instance the provider returns
    // at that moment.
    instance.listPresenter = presenterProvider.get();
  }

  /**
   * Sets only the presenter; unlike injectMembers it skips the null check and the base-class
   * injection.
   */
  public static void injectPresenter(
      DelayedFragment instance, Provider<TrafficViolationPresenter> presenterProvider) {
    instance.listPresenter = presenterProvider.get();
  }
}
