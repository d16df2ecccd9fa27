/*
 * Provider that pulls an SdkBridge from the injected provider on each get, rejects a null bridge,
 * and wraps it in a new ThemeSyncRepository.
 */
package app.di;

import app.keyboard.support.SdkBridge;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

public final class MochaWrapperFactory
implements Provider {
    public final Provider<SdkBridge> sdkWrapperProvider;

    public MochaWrapperFactory(Provider<SdkBridge> provider) {
        this.sdkWrapperProvider = provider;
    }

    @Override
    public Object get() {
        SdkBridge sdkBridge = this.sdkWrapperProvider.get();
        Intrinsics.checkNotNullParameter(sdkBridge, "mochaSdkWrapper");
        return new ThemeSyncRepository(sdkBridge);
    }
}
