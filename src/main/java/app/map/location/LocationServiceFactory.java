/*
 * Dagger factory for LocationServiceImpl. Each get() reads a Context from the provider and builds
 * a new service; the factory keeps no instance, and create() is just a static shortcut to the
 * constructor.
 */
package app.map.location;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationServiceFactory implements Factory<LocationServiceImpl> {
    private final Provider<Context> contextProvider;

    public LocationServiceFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static Factory<LocationServiceImpl> create(Provider<Context> contextProvider) {
        return new LocationServiceFactory(contextProvider);
    }

    @Override
    public LocationServiceImpl get() {
        return new LocationServiceImpl(contextProvider.get());
    }
}
