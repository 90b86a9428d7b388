/*
 * Dagger members injector that sets HttpsUtil's package-visible mContext from a Context provider.
 * It does this either through an instance made by create or through the static injectMContext
 * helper.
 */
package jalvaro.cn.common.network;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HttpsUtil_MembersInjector implements MembersInjector<HttpsUtil> {
  private final Provider<Context> mContextProvider;

  public HttpsUtil_MembersInjector(Provider<Context> mContextProvider) {
    this.mContextProvider = mContextProvider;
  }

  public static MembersInjector<HttpsUtil> create(Provider<Context> mContextProvider) {
    return new HttpsUtil_MembersInjector(mContextProvider);
  }

  @Override
  public void injectMembers(HttpsUtil instance) {
    // A null target is rejected up front with a NullPointerException whose message names the
    // cause.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mContext = mContextProvider.get();
  }

  /**
   * Unlike injectMembers, this has no null check and calls the provider on each use.
   */
  public static void injectMContext(HttpsUtil instance, Provider<Context> mContextProvider) {
    instance.mContext = mContextProvider.get();
  }
}
