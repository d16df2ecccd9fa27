// Stand-in for the Play-services measurement flags impl that ProxySupplier memoizes (an obfuscated
// zzoX class), under the name app/measurement uses; no caller reads any of its flags.
package app.measurement;

public final class ProxyFlagsImpl implements ProxyFlags {
}
