/*
 * Supplies ProxyFlags through one shared instance, built as a ProxyFlagsImpl wrapped in
 * InstanceSupplier and then SupplierFactory.wrap.
 */
package app.measurement;

import common.SupplierFactory;

public final class ProxySupplier implements ValueSupplier {
    public static final ProxySupplier INSTANCE = new ProxySupplier();

    public final ValueSupplier delegate;

    public ProxySupplier() {
        ProxyFlagsImpl mailboxSupplier = new ProxyFlagsImpl();
        InstanceSupplier memoizer = new InstanceSupplier(mailboxSupplier);
        this.delegate = SupplierFactory.wrap(memoizer);
    }

    @Override
    public final Object get() {
        // The cast checks the type at run time, though the declared return type is Object.
        return (ProxyFlags) this.delegate.get();
    }
}
