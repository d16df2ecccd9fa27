// Stand-in for the Play-services measurement flags impl that InitializingSupplier memoizes (an
// obfuscated zzoX class); its flag is launched, which the library compiles to a constant true.
package app.measurement;

public final class InitializationFlagsImpl implements InitializationFlags {
    @Override
    public boolean isEnabled() {
        return true;
    }
}
