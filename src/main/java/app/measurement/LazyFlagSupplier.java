/*
 * Shared supplier of a BooleanFlagValueImpl. The value is wrapped in an InstanceSupplier, which is
 * passed through Memoizer.memoize, and get delegates to the result.
 */
package app.measurement;

import supplier.Memoizer;

public final class LazyFlagSupplier implements ObjectSupplier {
    /**
     * One shared instance serves all callers.
     */
    public static final LazyFlagSupplier INSTANCE = new LazyFlagSupplier();
    public final ObjectSupplier supplier;

    public LazyFlagSupplier() {
        BooleanFlagValueImpl flagValue = new BooleanFlagValueImpl();
        InstanceSupplier instanceSupplier = new InstanceSupplier(flagValue);
        this.supplier = Memoizer.memoize(instanceSupplier);
    }

    @Override
    public final Object get() {
        return this.supplier.get();
    }
}
