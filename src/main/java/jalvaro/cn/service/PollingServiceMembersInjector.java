/*
 * Fills the three injected fields of a PollingService from providers, in the Dagger
 * MembersInjector form. injectMembers takes one value from each provider per call, and the static
 * inject methods set a single field from a given provider.
 */
package jalvaro.cn.service;

import dagger.MembersInjector;

import app.map.location.LocationServiceImpl;
import app.order.repository.OrderRepository;
import app.user.UserRepository;

import javax.inject.Provider;

public final class PollingServiceMembersInjector implements MembersInjector<PollingService> {

    private final Provider<OrderRepository> repositoryProvider;

    private final Provider<UserRepository> sessionProvider;

    /**
     * Its value goes into the weekOrderRepository field of PollingService.
     */
    private final Provider<LocationServiceImpl> remoteProvider;

    public PollingServiceMembersInjector(Provider<OrderRepository> repositoryProvider, Provider<UserRepository> sessionProvider, Provider<LocationServiceImpl> remoteProvider) {
        this.repositoryProvider = repositoryProvider;
        this.sessionProvider = sessionProvider;
        this.remoteProvider = remoteProvider;
    }

    public static MembersInjector<PollingService> create(Provider<OrderRepository> repositoryProvider, Provider<UserRepository> sessionProvider, Provider<LocationServiceImpl> remoteProvider) {
        return new PollingServiceMembersInjector(repositoryProvider, sessionProvider, remoteProvider);
    }

    @Override
    public void injectMembers(PollingService instance) {
        // A null target fails at once with a NullPointerException instead of being skipped.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // get() runs on each injection; whether the same object comes back depends on how the
            // provider is bound.
            instance.orderRepository = this.repositoryProvider.get();
            instance.userSession = this.sessionProvider.get();
            instance.weekOrderRepository = this.remoteProvider.get();
        }
    }

    public static void injectRepository(PollingService instance, Provider<OrderRepository> repositoryProvider) {
        instance.orderRepository = repositoryProvider.get();
    }

    public static void injectSession(PollingService instance, Provider<UserRepository> sessionProvider) {
        instance.userSession = sessionProvider.get();
    }

    public static void injectRemote(PollingService instance, Provider<LocationServiceImpl> remoteProvider) {
        instance.weekOrderRepository = remoteProvider.get();
    }
}
