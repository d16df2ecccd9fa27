package com.qualeren.sdk.internal.framework.data;

import javax.inject.Provider;

/**
 * Factory used to create an instance of the {@link FrameworkDataStore}.
 */
public final class DataProviderFactory implements Provider {

    /**
     * Holder class defers creating the shared factory until first access; the JVM's class
     * initialization makes that creation happen once.
     */
    public static final class ProviderHolder {
        public static final DataProviderFactory instance = new DataProviderFactory();
    }

    /**
     * Each call returns a new FrameworkDataStore rather than a shared one.
     */
    @Override public Object get() {
        return new FrameworkDataStore();
    }
}
