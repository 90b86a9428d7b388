/*
 * Sets GuideActivity's injected SP field from a provider. injectMembers rejects a null activity,
 * while the static injectSp sets the same field without that check.
 */
package jalvaro.cn.model.launch;

import dagger.MembersInjector;

import jalvaro.cn.utils.SP;

import javax.inject.Provider;

public final class GuideActivityMembersInjector
    implements MembersInjector<GuideActivity> {
  private final Provider<SP> spProvider;

  public GuideActivityMembersInjector(Provider<SP> spProvider) {
    this.spProvider = spProvider;
  }

  public static MembersInjector<GuideActivity> create(
      Provider<SP> spProvider) {
    return new GuideActivityMembersInjector(spProvider);
  }

  @Override
  public void injectMembers(GuideActivity instance) {
    // The null check makes a null activity fail here with a clear message, before any field is
    // touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.sp = spProvider.get();
  }

  public static void injectSp(GuideActivity instance, Provider<SP> spProvider) {
    instance.sp = spProvider.get();
  }
}
