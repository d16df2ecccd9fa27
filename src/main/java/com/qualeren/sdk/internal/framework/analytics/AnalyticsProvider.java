package com.qualeren.sdk.internal.framework.analytics;

import javax.inject.Provider;

/**
 * Factory used to create an instance of the {@link AnalyticsEvents}.
 * 用于创建{@link AnalyticsEvents}实例的工厂类.
 */
public final class AnalyticsProvider implements Provider {

    /**
     * Holder class defers creating the shared provider until first access; the JVM's class
     * initialization makes that creation happen once.
     */
    public static final class ProviderHolder {
        public static final AnalyticsProvider instance = new AnalyticsProvider();
    }

    /**
     * Each call returns a new AnalyticsEvents, so any caching must happen in the caller.
     */
    @Override public Object get() {
        return new AnalyticsEvents();
    }
}
