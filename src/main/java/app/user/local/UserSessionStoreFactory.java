/*
 * Builds a new UserSessionStore on every get call, taking its SP from the injected provider, so
 * each call yields a separate store with its own in-memory session.
 */
package app.user.local;

import dagger.internal.Factory;

import jalvaro.cn.utils.SP;

import javax.inject.Provider;

public final class UserSessionStoreFactory implements Factory<UserSessionStore> {
  private final Provider<SP> prefsProvider;

  public UserSessionStoreFactory(Provider<SP> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  @Override
  public UserSessionStore get() {
    return new UserSessionStore(prefsProvider.get());
  }

  public static Factory<UserSessionStore> create(Provider<SP> prefsProvider) {
    return new UserSessionStoreFactory(prefsProvider);
  }
}
