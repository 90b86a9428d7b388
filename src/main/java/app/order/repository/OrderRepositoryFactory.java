package app.order.repository;

import c.k.e_2;

import javax.inject.Provider;

import app.service.stub.NullApiService;
import app.service.delegate.DelegatingApiService;

public final class OrderRepositoryFactory implements e_2<OrderRepository> {
    private final Provider<NullApiService> remoteSourceProvider;
    private final Provider<DelegatingApiService> localSourceProvider;

    public OrderRepositoryFactory(Provider<NullApiService> remoteSourceProvider,Provider<DelegatingApiService> localSourceProvider) {
        this.remoteSourceProvider = remoteSourceProvider;
        this.localSourceProvider = localSourceProvider;
    }

    public static e_2<OrderRepository> create(Provider<NullApiService> remoteSourceProvider,Provider<DelegatingApiService> localSourceProvider) {
        return new OrderRepositoryFactory(remoteSourceProvider,localSourceProvider);
    }

    @Override
    public OrderRepository get() {
        // Order matters here: the NullApiService provider fills the first constructor slot and the
        // DelegatingApiService provider fills the second.
        return new OrderRepository(remoteSourceProvider.get(),localSourceProvider.get());
    }
}
