/*
 * Creates UserRemoteDataSource instances for injection, pulling one value from each of its four
 * providers every time get is called. Each get builds a fresh data source. Whether the
 * collaborators it receives are shared depends on what the providers return.
 */
package app.user.remote;

import android.content.Context;

import dagger.internal.Factory;

import app.api.UserService;
import app.api.WechatService;
import app.map.location.LocationServiceImpl;

import javax.inject.Provider;

public final class UserRemoteDataSourceFactory implements Factory<UserRemoteDataSource> {
  private final Provider<Context> contextProvider;

  private final Provider<UserService> apiServiceProvider;

  private final Provider<WechatService> wxApiProvider;

  private final Provider<LocationServiceImpl> sessionStoreProvider;

  public UserRemoteDataSourceFactory(Provider<Context> contextProvider,
      Provider<UserService> apiServiceProvider, Provider<WechatService> wxApiProvider,
      Provider<LocationServiceImpl> sessionStoreProvider) {
    this.contextProvider = contextProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.wxApiProvider = wxApiProvider;
    this.sessionStoreProvider = sessionStoreProvider;
  }

  @Override
  public UserRemoteDataSource get() {
    // Arguments go in the constructor's order: context, UserService, WechatService, then
    // LocationServiceImpl. No provider is queried before get runs.
    return new UserRemoteDataSource(contextProvider.get(), apiServiceProvider.get(), wxApiProvider.get(), sessionStoreProvider.get());
  }

  public static Factory<UserRemoteDataSource> create(Provider<Context> contextProvider, Provider<UserService> apiServiceProvider, Provider<WechatService> wxApiProvider, Provider<LocationServiceImpl> sessionStoreProvider) {
    // Only wraps the providers; none of them is called here.
    return new UserRemoteDataSourceFactory(contextProvider, apiServiceProvider, wxApiProvider, sessionStoreProvider);
  }
}
