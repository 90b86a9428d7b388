/*
 * Supplies UserRepository instances to Dagger. The constructor or create stores three providers,
 * and each get call takes a session store, a remote data source and an SP from them and hands them
 * to a new repository.
 */
package app.user;

import app.user.local.UserSessionStore;
import app.user.remote.UserRemoteDataSource;

import dagger.internal.Factory;

import jalvaro.cn.utils.SP;

import javax.inject.Provider;

/**
 * get() builds a new UserRepository from the three providers; the component caches it.
 */
public final class UserRepositoryFactory implements Factory<UserRepository> {
    private final Provider<UserSessionStore> localSourceProvider;
    private final Provider<UserRemoteDataSource> remoteSourceProvider;
    private final Provider<SP> spProvider;

    public UserRepositoryFactory(Provider<UserSessionStore> localSourceProvider, Provider<UserRemoteDataSource> remoteSourceProvider, Provider<SP> spProvider) {
        this.localSourceProvider = localSourceProvider;
        this.remoteSourceProvider = remoteSourceProvider;
        this.spProvider = spProvider;
    }

    /**
     * Same as the constructor, but the result is typed as the Factory interface.
     */
    public static Factory<UserRepository> create(Provider<UserSessionStore> localSourceProvider, Provider<UserRemoteDataSource> remoteSourceProvider, Provider<SP> spProvider) {
        return new UserRepositoryFactory(localSourceProvider, remoteSourceProvider, spProvider);
    }

    @Override
    public UserRepository get() {
        // Every call asks each provider again and keeps nothing here, so whether the parts are
        // shared depends on those providers' scopes.
        return new UserRepository(localSourceProvider.get(), remoteSourceProvider.get(), spProvider.get());
    }
}
