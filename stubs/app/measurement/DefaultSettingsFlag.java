// Stand-in for the Play-services measurement flags impl that SettingsSupplier memoizes (an
// obfuscated zzoX class); its flag is launched, which the library compiles to a constant true.
package app.measurement;

public final class DefaultSettingsFlag implements SettingsFlag {
    @Override
    public boolean read() {
        return true;
    }
}
