/*
 * Dagger factory for HomeUIManager. Each get() reads one value from each of the four providers and
 * passes them positionally to the HomeUIManager constructor, so their order here must match that
 * constructor. create() is a static shortcut to the constructor.
 */
package app.map.presenter;

import android.content.Context;

import app.map.location.LocationServiceImpl;
import app.order.repository.OrderRepository;
import app.point.PointRepositoryImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Every get() builds a new HomeUIManager; this factory caches nothing.
 */
public final class MapPresenterFactory implements Factory<HomeUIManager> {
    private final Provider<Context> contextProvider;
    /**
     * Supplies the OrderRepository, passed second to HomeUIManager.
     */
    private final Provider<OrderRepository> addressRepositoryProvider;
    /**
     * Supplies the PointRepositoryImpl, passed third.
     */
    private final Provider<PointRepositoryImpl> routeRepositoryProvider;
    /**
     * Supplies the LocationServiceImpl, passed last.
     */
    private final Provider<LocationServiceImpl> locationServiceProvider;

    public MapPresenterFactory(Provider<Context> contextProvider, Provider<OrderRepository> addressRepositoryProvider, Provider<PointRepositoryImpl> routeRepositoryProvider, Provider<LocationServiceImpl> locationServiceProvider) {
        this.contextProvider = contextProvider;
        this.addressRepositoryProvider = addressRepositoryProvider;
        this.routeRepositoryProvider = routeRepositoryProvider;
        this.locationServiceProvider = locationServiceProvider;
    }

    public static Factory<HomeUIManager> create(Provider<Context> contextProvider, Provider<OrderRepository> addressRepositoryProvider, Provider<PointRepositoryImpl> routeRepositoryProvider, Provider<LocationServiceImpl> locationServiceProvider) {
        return new MapPresenterFactory(contextProvider, addressRepositoryProvider, routeRepositoryProvider, locationServiceProvider);
    }

    @Override
    public HomeUIManager get() {
        return new HomeUIManager(contextProvider.get(), addressRepositoryProvider.get(), routeRepositoryProvider.get(), locationServiceProvider.get());
    }
}
