/*
 * Provider whose get always returns OnboardingProvider.INSTANCE, with Holder keeping one shared
 * ConstantProvider created when Holder is first loaded.
 */
package app.di;

import javax.inject.Provider;
import onboarding.OnboardingProvider;

public final class ConstantProvider
implements Provider {
    @Override
    public Object get() {
        return OnboardingProvider.INSTANCE;
    }

    public static final class Holder {
        public static final ConstantProvider INSTANCE;

        static {
            INSTANCE = new ConstantProvider();
        }
    }
}
