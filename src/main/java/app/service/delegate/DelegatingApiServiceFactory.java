/*
 * Dagger factory that builds a new DelegatingApiService on each get() call, taking the client from
 * the provider every time.
 */
package app.service.delegate;

import app.api.OrderService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DelegatingApiServiceFactory implements Factory<DelegatingApiService> {
    private final Provider<OrderService> provider;

    public DelegatingApiServiceFactory(Provider<OrderService> provider) {
        this.provider = provider;
    }

    public static Factory<DelegatingApiService> create(Provider<OrderService> provider) {
        return new DelegatingApiServiceFactory(provider);
    }

    @Override
    public DelegatingApiService get() {
        // provider.get() runs per call, so whether the client instance is shared depends on the
        // provider's scope.
        return new DelegatingApiService(provider.get());
    }
}
