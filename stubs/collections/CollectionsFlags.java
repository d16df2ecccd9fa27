// Stand-in for kotlin.collections.CollectionSystemProperties (its brittleContainsOptimizationEnabled,
// gone from kotlin-stdlib 1.9) under the renamed name app/util2/MlUtilsKt uses; reads the same system
// property the real class read, false when unset.
package collections;

public final class CollectionsFlags {
    public static final boolean fastPath =
            Boolean.parseBoolean(System.getProperty("kotlin.collections.convert_arg_to_set_in_removeAll"));

    private CollectionsFlags() {
    }
}
