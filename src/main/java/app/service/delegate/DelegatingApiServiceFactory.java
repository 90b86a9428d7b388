package app.service.delegate;

import app.data.api.OrderApi;

import c.k.e_2;

import javax.inject.Provider;

/**
 * Builds a DelegatingApiService around whatever OrderApi the provider supplies.
 */
public final class DelegatingApiServiceFactory implements e_2<DelegatingApiService> {
    private final Provider<OrderApi> provider;

    public DelegatingApiServiceFactory(Provider<OrderApi> provider) {
        this.provider = provider;
    }

    public static e_2<DelegatingApiService> create(Provider<OrderApi> provider) {
        return new DelegatingApiServiceFactory(provider);
    }

    @Override
    public DelegatingApiService get() {
        // The provider is asked on every get call, not in the constructor, so OrderApi is resolved
        // only when a service is built.
        return new DelegatingApiService(provider.get());
    }
}
