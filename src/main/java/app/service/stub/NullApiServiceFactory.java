/*
 * Enum-singleton Dagger factory whose get() builds a new NullApiService on every call.
 */
package app.service.stub;

import dagger.internal.Factory;

public enum NullApiServiceFactory implements Factory<NullApiService> {
    INSTANCE;

    public static Factory<NullApiService> create() {
        return INSTANCE;
    }

    @Override
    public NullApiService get() {
        return new NullApiService();
    }
}
