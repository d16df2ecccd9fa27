/*
 * Supplies one shared InitializationFlags instance. The constructor wraps an
 * InitializationFlagsImpl in an InstanceSupplier and then in SupplierFactory.wrap, and get() casts
 * whatever that delegate returns.
 */
package app.measurement;

import common.SupplierFactory;

public final class InitializingSupplier implements ValueSupplier {
    public static final InitializingSupplier INSTANCE = new InitializingSupplier();

    public final ValueSupplier delegate;

    public InitializingSupplier() {
        InitializationFlagsImpl initializerSupplier = new InitializationFlagsImpl();
        InstanceSupplier memoizer = new InstanceSupplier(initializerSupplier);
        this.delegate = SupplierFactory.wrap(memoizer);
    }

    /**
     * Calls get() and isEnabled() only to force them to run, discards the flag value and always
     * returns true.
     */
    public static boolean initialize() {
        INSTANCE.get().isEnabled();
        return true;
    }

    @Override
    public final InitializationFlags get() {
        return (InitializationFlags) this.delegate.get();
    }
}
