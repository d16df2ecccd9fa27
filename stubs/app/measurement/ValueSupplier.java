// Stand-in for the Play-services measurement Supplier interface (obfuscated zzim, Guava-style
// Supplier) under the name app/measurement uses; a Supplier of one value.
package app.measurement;

public interface ValueSupplier extends Supplier {
    @Override
    Object get();
}
