// Stand-in for the Play-services measurement flags interface (an obfuscated zzoX interface) that
// CollectionFlags implements, under the name app/measurement uses.
package app.measurement;

public interface CollectionSettings {
    boolean isEnabled();
}
