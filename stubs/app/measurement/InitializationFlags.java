// Stand-in for the Play-services measurement flags interface (an obfuscated zzoX interface) that
// InitializingSupplier serves, under the name app/measurement uses.
package app.measurement;

public interface InitializationFlags {
    boolean isEnabled();
}
