/*
 * Dagger factory that builds a NetworkMonitor from the provided Context. Each get() constructs a
 * new monitor, which registers another receiver, so sharing one instance depends on the scoping
 * applied around this factory.
 */
package app.network.monitor;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkMonitorFactory implements Factory<NetworkMonitor> {
    private final Provider<Context> contextProvider;

    public NetworkMonitorFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static Factory<NetworkMonitor> create(Provider<Context> contextProvider) {
        return new NetworkMonitorFactory(contextProvider);
    }

    @Override
    public NetworkMonitor get() {
        return new NetworkMonitor(contextProvider.get());
    }
}
