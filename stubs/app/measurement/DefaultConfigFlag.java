// Stand-in for the Play-services measurement flags impl that ConfigSupplier memoizes (an obfuscated
// zzoX class); its flag is launched, which the library compiles to a constant true, so this flag
// has no key and reads as its default true.
package app.measurement;

public final class DefaultConfigFlag extends ConfigFlag {
    public DefaultConfigFlag() {
        super((FlagConfig) null, null, Boolean.TRUE);
    }
}
