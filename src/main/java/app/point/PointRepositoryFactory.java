/*
 * Dagger factory for PointRepositoryImpl: it keeps a StationService provider and asks it for a
 * service on each get().
 */
package app.point;

import app.api.StationService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * get() builds a new PointRepositoryImpl each time; nothing is cached here.
 */
public final class PointRepositoryFactory implements Factory<PointRepositoryImpl> {
    private final Provider<StationService> stationServiceProvider;

    public PointRepositoryFactory(Provider<StationService> stationServiceProvider) {
        this.stationServiceProvider = stationServiceProvider;
    }

    public static Factory<PointRepositoryImpl> create(Provider<StationService> stationServiceProvider) {
        return new PointRepositoryFactory(stationServiceProvider);
    }

    @Override
    public PointRepositoryImpl get() {
        // Whether repositories share one StationService depends on the provider, not on this
        // factory.
        return new PointRepositoryImpl(stationServiceProvider.get());
    }
}
