package app.user.local;

import c.k.e_2;

import jalvaro.cn.utils.SP;

import javax.inject.Provider;

/**
 * Each get() builds a fresh UserSessionStore, so in-memory user and timestamps are not shared
 * between instances.
 */
public final class UserSessionStoreFactory implements e_2<UserSessionStore> {
  private final Provider<SP> prefsProvider;

  public UserSessionStoreFactory(Provider<SP> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  @Override
  public UserSessionStore get() {
    return new UserSessionStore(prefsProvider.get());
  }

  public static e_2<UserSessionStore> create(Provider<SP> prefsProvider) {
    return new UserSessionStoreFactory(prefsProvider);
  }
}
