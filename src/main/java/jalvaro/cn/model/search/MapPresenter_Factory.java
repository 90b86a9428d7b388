package jalvaro.cn.model.search;

import c.k.e_2;
import c.k.i_2;

import app.map.presenter.HomeUIManager;
import app.map.location.LocationServiceImpl;
import app.order.repository.OrderRepository;
import app.point.PointRepositoryImpl;

import javax.inject.Provider;

/**
 * Builds MapPresenter from its five constructor dependencies. membersInjector fills the inherited
 * BasePresenter fields and goes along with it to i_2.a.
 */
public final class MapPresenter_Factory implements e_2<MapPresenter> {
    private final c.e_2<MapPresenter> membersInjector;
    private final Provider<MapContract.MapContractView> viewProvider;
    private final Provider<OrderRepository> orderRepositoryProvider;
    private final Provider<PointRepositoryImpl> pointRepositoryProvider;
    private final Provider<HomeUIManager> homeUIManagerProvider;
    private final Provider<LocationServiceImpl> locationRepositoryProvider;

    /**
     * p0 is the members injector. p1 to p5 follow MapPresenter's constructor order: view, order
     * repository, point repository, HomeUIManager, location service.
     */
    public MapPresenter_Factory(c.e_2<MapPresenter> p0, Provider<MapContract.MapContractView> p1,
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

    public static e_2<MapPresenter> create(c.e_2<MapPresenter> p0, Provider<MapContract.MapContractView> p1,
                                           Provider<OrderRepository> p2,
                                           Provider<PointRepositoryImpl> p3, Provider<HomeUIManager> p4,
                                           Provider<LocationServiceImpl> p5) {
        return new MapPresenter_Factory(p0, p1, p2, p3, p4, p5);
    }

    @Override
    public MapPresenter get() {
        // Each get() calls every provider once and constructs a new MapPresenter.
        return i_2.a(membersInjector, new MapPresenter(
                viewProvider.get(),
                orderRepositoryProvider.get(),
                pointRepositoryProvider.get(),
                homeUIManagerProvider.get(),
                locationRepositoryProvider.get()));
    }
}
