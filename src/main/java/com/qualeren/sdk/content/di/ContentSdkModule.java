/*
 * Wraps the given framework data store in a provider chain and exposes the result as one memoized
 * provider of the content SDK.
 */
package com.qualeren.sdk.content.di;

import app.activation.ContextProvider;

import com.qualeren.sdk.content.MochaContentSdk;
import com.qualeren.sdk.internal.framework.data.FrameworkDataStore;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import providers.InstanceProvider;

import javax.inject.Provider;

/**
 * Holds the provider of the content SDK.
 */
public final class ContentSdkModule {

    public Provider<MochaContentSdk> sdkProvider;

    public ContentSdkModule(FrameworkDataStore frameworkDataStore) {
        // DoubleCheck runs the inner chain on the first get() only, so each later call on
        // sdkProvider returns that same instance.
        sdkProvider = DoubleCheck.provider(new ContextProvider(new InstanceProvider<>(frameworkDataStore), 8));
    }

}
