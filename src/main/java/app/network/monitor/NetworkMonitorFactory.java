package app.network.monitor;

import android.content.Context;

import c.k.e_2;

import javax.inject.Provider;

public final class NetworkMonitorFactory implements e_2<NetworkMonitor> {
    private final Provider<Context> contextProvider;

    public NetworkMonitorFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static e_2<NetworkMonitor> create(Provider<Context> contextProvider) {
        return new NetworkMonitorFactory(contextProvider);
    }

    /**
     * Every call builds a new monitor, and so registers another receiver, using the context the
     * provider returns at that moment.
     */
    @Override
    public NetworkMonitor get() {
        return new NetworkMonitor(contextProvider.get());
    }
}
