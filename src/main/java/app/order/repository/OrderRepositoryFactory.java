/*
 * Dagger factory for OrderRepository. get() asks each provider for its current instance and passes
 * the NullApiService first and the DelegatingApiService second, matching the constructor's
 * parameter order. Every get() builds a new repository, so any sharing of the held order state
 * relies on the scoping applied around this factory.
 */
package app.order.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.service.stub.NullApiService;
import app.service.delegate.DelegatingApiService;

public final class OrderRepositoryFactory implements Factory<OrderRepository> {
    private final Provider<NullApiService> remoteSourceProvider;
    private final Provider<DelegatingApiService> localSourceProvider;

    public OrderRepositoryFactory(Provider<NullApiService> remoteSourceProvider,Provider<DelegatingApiService> localSourceProvider) {
        this.remoteSourceProvider = remoteSourceProvider;
        this.localSourceProvider = localSourceProvider;
    }

    public static Factory<OrderRepository> create(Provider<NullApiService> remoteSourceProvider,Provider<DelegatingApiService> localSourceProvider) {
        return new OrderRepositoryFactory(remoteSourceProvider,localSourceProvider);
    }

    @Override
    public OrderRepository get() {
        return new OrderRepository(remoteSourceProvider.get(),localSourceProvider.get());
    }
}
