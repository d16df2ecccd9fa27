// Stand-in for the Play-services measurement Suppliers.ofInstance supplier (obfuscated zzir.zzb
// result) under the name app/measurement uses: get() always returns the instance it was given.
package app.measurement;

public final class InstanceSupplier implements ValueSupplier {
    private final Object instance;

    public InstanceSupplier(Object instance) {
        this.instance = instance;
    }

    @Override
    public Object get() {
        return instance;
    }
}
