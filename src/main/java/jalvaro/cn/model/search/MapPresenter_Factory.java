/*
 * Dagger factory that creates a new MapPresenter on every get(). It takes one value from each of
 * the five providers in constructor order, builds the presenter, then runs the members injector on
 * it before returning it. p1 to p5 are stored by position, so callers must pass them in the
 * constructor's parameter order.
 */
package jalvaro.cn.model.search;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import app.map.presenter.HomeUIManager;
import app.map.location.LocationServiceImpl;
import app.order.repository.OrderRepository;
import app.point.PointRepositoryImpl;

import javax.inject.Provider;

/**
 * Builds MapPresenter from its five constructor dependencies. membersInjector fills the inherited
 * BasePresenter fields and goes along with it to MembersInjectors.injectMembers.
 */
public final class MapPresenter_Factory implements Factory<MapPresenter> {
    private final dagger.MembersInjector<MapPresenter> membersInjector;
    private final Provider<MapContract.MapContractView> viewProvider;
    private final Provider<OrderRepository> orderRepositoryProvider;
    private final Provider<PointRepositoryImpl> pointRepositoryProvider;
    private final Provider<HomeUIManager> homeUIManagerProvider;
    private final Provider<LocationServiceImpl> locationRepositoryProvider;

    public MapPresenter_Factory(dagger.MembersInjector<MapPresenter> p0, Provider<MapContract.MapContractView> p1,
                                Provider<OrderRepository> p2, Provider<PointRepositoryImpl> p3,
                                Provider<HomeUIManager> p4,
                                Provider<LocationServiceImpl> p5) {
        this.membersInjector = p0;
        this.viewProvider = p1;
        this.orderRepositoryProvider = p2;
        this.pointRepositoryProvider = p3;
        this.homeUIManagerProvider = p4;
        this.locationRepositoryProvider = p5;
    }

    /**
     * Same arguments as the constructor; p0 is the members injector for the inherited fields.
     */
    public static Factory<MapPresenter> create(dagger.MembersInjector<MapPresenter> p0, Provider<MapContract.MapContractView> p1,
                                           Provider<OrderRepository> p2,
                                           Provider<PointRepositoryImpl> p3, Provider<HomeUIManager> p4,
                                           Provider<LocationServiceImpl> p5) {
        return new MapPresenter_Factory(p0, p1, p2, p3, p4, p5);
    }

    /**
     * Providers are called in argument order: view, order repository, point repository, UI
     * manager, location service. The providers decide whether each call gives a fresh or a shared
     * object.
     */
    @Override
    public MapPresenter get() {
        return MembersInjectors.injectMembers(membersInjector, new MapPresenter(
                viewProvider.get(),
                orderRepositoryProvider.get(),
                pointRepositoryProvider.get(),
                homeUIManagerProvider.get(),
                locationRepositoryProvider.get()));
    }
}
