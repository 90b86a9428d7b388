/*
 * Sets MyApplication's sp field from an SP provider; DaggerAppComponent creates this injector in
 * initialize and runs it from inject(MyApplication).
 */
package jalvaro.cn.common;

import dagger.MembersInjector;

import jalvaro.cn.utils.SP;

import javax.inject.Provider;

public final class MyApplicationMembersInjector implements MembersInjector<MyApplication> {
  private final Provider<SP> spProvider;

  public MyApplicationMembersInjector(Provider<SP> spProvider) {
    this.spProvider = spProvider;
  }

  public static MembersInjector<MyApplication> create(Provider<SP> spProvider) {
    return new MyApplicationMembersInjector(spProvider);
  }

  @Override
  public void injectMembers(MyApplication instance) {
    // A null instance is rejected before the provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.sp = spProvider.get();
  }

  /**
   * Performs the same assignment, but without the null check.
   */
  public static void injectSp(MyApplication instance, Provider<SP> spProvider) {
    instance.sp = spProvider.get();
  }
}
