package app.service.stub;

import c.k.e_2;

/**
 * The enum's single constant is the factory; it is not the service instance.
 */
public enum NullApiServiceFactory implements e_2<NullApiService> {
    INSTANCE;

    public static e_2<NullApiService> create() {
        return INSTANCE;
    }

    @Override
    public NullApiService get() {
        // Builds a new NullApiService on every call.
        return new NullApiService();
    }
}
