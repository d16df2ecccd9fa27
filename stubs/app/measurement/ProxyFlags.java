// Stand-in for the Play-services measurement flags interface (an obfuscated zzoX interface) that
// ProxySupplier serves, under the name app/measurement uses; no caller reads any of its flags.
package app.measurement;

public interface ProxyFlags {
}
