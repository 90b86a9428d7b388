/*
 * Copies three dependencies into a SocketService's fields from Dagger providers. injectMembers
 * reads each provider once per call and assigns the user, order and navigator fields in that
 * order. Each static inject helper sets a single field from a provider the caller passes in. The
 * object keeps only the providers, so every injection calls get() again.
 */
package jalvaro.cn.service.socket;

import app.map.presenter.HomeUIManager;
import app.order.repository.OrderRepository;
import app.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SocketServiceMembersInjector implements MembersInjector<SocketService> {
    private final Provider<HomeUIManager> navigatorProvider;
    private final Provider<UserRepository> userManagerProvider;
    private final Provider<OrderRepository> orderManagerProvider;

    /**
     * Takes providers in user, order, navigator order, which differs from the order the fields are
     * declared; create passes them through in this same order.
     */
    public SocketServiceMembersInjector(Provider<UserRepository> userManagerProvider, Provider<OrderRepository> orderManagerProvider, Provider<HomeUIManager> navigatorProvider) {
        this.userManagerProvider = userManagerProvider;
        this.orderManagerProvider = orderManagerProvider;
        this.navigatorProvider = navigatorProvider;
    }

    public static MembersInjector<SocketService> create(Provider<UserRepository> userManagerProvider, Provider<OrderRepository> orderManagerProvider, Provider<HomeUIManager> navigatorProvider) {
        return new SocketServiceMembersInjector(userManagerProvider, orderManagerProvider, navigatorProvider);
    }

    @Override
    public void injectMembers(SocketService instance) {
        // A null target fails at once with NullPointerException, before any provider is queried.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.userManager = this.userManagerProvider.get();
            instance.orderManager = this.orderManagerProvider.get();
            instance.navigator = this.navigatorProvider.get();
        }
    }

    public static void injectOrderManager(SocketService instance, Provider<OrderRepository> orderManagerProvider) {
        instance.orderManager = orderManagerProvider.get();
    }

    public static void injectNavigator(SocketService instance, Provider<HomeUIManager> navigatorProvider) {
        instance.navigator = navigatorProvider.get();
    }

    public static void injectUserManager(SocketService instance, Provider<UserRepository> userManagerProvider) {
        instance.userManager = userManagerProvider.get();
    }
}
