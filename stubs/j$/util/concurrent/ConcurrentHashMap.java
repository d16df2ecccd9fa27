// Stand-in for j$.util.concurrent.ConcurrentHashMap (desugar_jdk_libs) that DictionaryFacilitatorImpl
// uses; it is java.util.concurrent.ConcurrentHashMap under the desugared name.
package j$.util.concurrent;

public class ConcurrentHashMap<K, V> extends java.util.concurrent.ConcurrentHashMap<K, V> {
    public ConcurrentHashMap() {
        super();
    }
}
