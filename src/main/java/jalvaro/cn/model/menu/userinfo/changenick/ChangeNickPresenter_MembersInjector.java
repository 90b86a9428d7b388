/*
 * Fills the inherited fields of a ChangeNickPresenter after it has been constructed. Each of the
 * four providers is read once per injectMembers call and handed to the matching static helper on
 * BasePresenter_MembersInjector, which stores the value on the instance.
 * ChangeNickPresenter_Factory calls this right after building each presenter.
 */
package jalvaro.cn.model.menu.userinfo.changenick;

import dagger.MembersInjector;

import app.map.presenter.HomeUIManager;
import app.order.repository.OrderRepository;
import app.user.UserRepository;
import jalvaro.cn.common.base.BasePresenter_MembersInjector;
import jalvaro.cn.utils.SP;

import javax.inject.Provider;

public final class ChangeNickPresenter_MembersInjector implements MembersInjector<ChangeNickPresenter> {
    private final Provider<HomeUIManager> homeUIManagerProvider;

    private final Provider<UserRepository> userRepositoryProvider;

    private final Provider<OrderRepository> orderRepositoryProvider;

    private final Provider<SP> spProvider;

    public ChangeNickPresenter_MembersInjector(
            Provider<HomeUIManager> homeUIManagerProvider,
            Provider<UserRepository> userRepositoryProvider,
            Provider<OrderRepository> orderRepositoryProvider,
            Provider<SP> spProvider) {
        this.homeUIManagerProvider = homeUIManagerProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.orderRepositoryProvider = orderRepositoryProvider;
        this.spProvider = spProvider;
    }

    @Override
    public void injectMembers(ChangeNickPresenter instance) {
        // A null instance is refused before any provider is read, so no provider is asked for a
        // value that would go unused.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The fields are set one after another in this order; if a provider throws, the fields
        // after it stay unset.
        BasePresenter_MembersInjector.injectMHomeUIManager(instance, homeUIManagerProvider);
        BasePresenter_MembersInjector.injectMUserRepository(instance, userRepositoryProvider);
        BasePresenter_MembersInjector.injectMOrderRepository(instance, orderRepositoryProvider);
        BasePresenter_MembersInjector.injectMSp(instance, spProvider);
    }

    /**
     * The component builds this injector through create, using the same user repository provider
     * it also gives to the presenter factory.
     */
    public static MembersInjector<ChangeNickPresenter> create(
            Provider<HomeUIManager> homeUIManagerProvider,
            Provider<UserRepository> userRepositoryProvider,
            Provider<OrderRepository> orderRepositoryProvider,
            Provider<SP> spProvider) {
        return new ChangeNickPresenter_MembersInjector(
                homeUIManagerProvider, userRepositoryProvider, orderRepositoryProvider, spProvider);
    }
}
