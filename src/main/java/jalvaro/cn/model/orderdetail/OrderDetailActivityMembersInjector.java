/*
 * Fills the two injectable fields of OrderDetailActivity, presenter and userRepository, from
 * providers given at creation. injectMembers sets both fields at once. The static helpers each set
 * one field from a provider passed in on that call.
 */
package jalvaro.cn.model.orderdetail;

import app.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderDetailActivityMembersInjector implements MembersInjector<OrderDetailActivity> {
    private final Provider<OrderDetailPresenter> presenterProvider;

    private final Provider<UserRepository> userRepositoryProvider;

    public OrderDetailActivityMembersInjector(
            Provider<OrderDetailPresenter> presenterProvider, Provider<UserRepository> userRepositoryProvider) {
        this.presenterProvider = presenterProvider;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    public static MembersInjector<OrderDetailActivity> create(
            Provider<OrderDetailPresenter> presenterProvider, Provider<UserRepository> userRepositoryProvider) {
        return new OrderDetailActivityMembersInjector(presenterProvider, userRepositoryProvider);
    }

    @Override
    public void injectMembers(OrderDetailActivity instance) {
        // A null activity fails here, before either provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each get may build a new presenter, so calling injectMembers twice replaces the
        // activity's presenter with a different instance.
        instance.presenter = presenterProvider.get();
        instance.userRepository = userRepositoryProvider.get();
    }

    /**
     * Unlike injectMembers there is no explicit null check, so a null instance fails with
     * NullPointerException at the field write.
     */
    public static void injectPresenter(OrderDetailActivity instance, Provider<OrderDetailPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }

    public static void injectUserRepository(OrderDetailActivity instance, Provider<UserRepository> userRepositoryProvider) {
        instance.userRepository = userRepositoryProvider.get();
    }
}
