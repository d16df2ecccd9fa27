// Stand-in for androidx.collection.ArrayMap under the shortened name the code uses; extends the real
// class. The callers read the size as the field r (mSize), so r is brought up to date after each
// change; h() is keyAt().
package androidx.collection;

import java.util.Collection;
import java.util.Map;

public class a_2<K, V> extends ArrayMap<K, V> {
    // size
    public int r;

    public a_2() {
        super();
    }

    public a_2(int capacity) {
        super(capacity);
    }

    // keyAt
    public K h(int index) {
        return keyAt(index);
    }

    @Override
    public V put(K key, V value) {
        V previous = super.put(key, value);
        r = mSize;
        return previous;
    }

    @Override
    public void putAll(Map<? extends K, ? extends V> map) {
        super.putAll(map);
        r = mSize;
    }

    @Override
    public void putAll(SimpleArrayMap<? extends K, ? extends V> array) {
        super.putAll(array);
        r = mSize;
    }

    // putAll(SimpleArrayMap), named for this type so that a call with an a_2 is not ambiguous
    public void putAll(a_2<? extends K, ? extends V> array) {
        putAll((SimpleArrayMap<? extends K, ? extends V>) array);
    }

    @Override
    public V remove(Object key) {
        V previous = super.remove(key);
        r = mSize;
        return previous;
    }

    @Override
    public V removeAt(int index) {
        V previous = super.removeAt(index);
        r = mSize;
        return previous;
    }

    @Override
    public boolean removeAll(Collection<?> collection) {
        boolean changed = super.removeAll(collection);
        r = mSize;
        return changed;
    }

    @Override
    public boolean retainAll(Collection<?> collection) {
        boolean changed = super.retainAll(collection);
        r = mSize;
        return changed;
    }

    @Override
    public void clear() {
        super.clear();
        r = mSize;
    }
}
