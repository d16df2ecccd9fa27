// Stand-in for protobuf-lite's SmallSortedMap (an obfuscated zz class in play-services-measurement)
// under the name app/measurement uses: a map kept as a key-sorted list of SortedEntry, which
// throws UnsupportedOperationException on writes once made immutable.
package app.measurement;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class SortedArrayMap extends AbstractMap {
    // sorted by key; read and trimmed by the entry iterator
    public final List<SortedEntry> entries = new ArrayList<>();
    private boolean immutable;
    private EntrySet entrySet;

    public void makeImmutable() {
        immutable = true;
    }

    public void checkMutable() {
        if (immutable) {
            throw new UnsupportedOperationException();
        }
    }

    public Object putEntry(Comparable key, Object value) {
        checkMutable();
        int index = indexOf(key);
        if (index >= 0) {
            return entries.get(index).setValue(value);
        }
        entries.add(-(index + 1), new SortedEntry(this, key, value));
        return null;
    }

    @Override
    public Object get(Object key) {
        int index = indexOf((Comparable) key);
        return index >= 0 ? entries.get(index).getValue() : null;
    }

    @Override
    public Object remove(Object key) {
        checkMutable();
        int index = indexOf((Comparable) key);
        return index >= 0 ? removeAt(index) : null;
    }

    public Object removeAt(int index) {
        checkMutable();
        return entries.remove(index).getValue();
    }

    @Override
    public void clear() {
        checkMutable();
        entries.clear();
    }

    @Override
    public int size() {
        return entries.size();
    }

    @Override
    public Set entrySet() {
        if (entrySet == null) {
            entrySet = new EntrySet(this);
        }
        return entrySet;
    }

    // Binary search; a miss gives -(insertion point) - 1.
    private int indexOf(Comparable key) {
        int low = 0;
        int high = entries.size() - 1;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            int cmp = key.compareTo(entries.get(mid).key);
            if (cmp > 0) {
                low = mid + 1;
            } else if (cmp < 0) {
                high = mid - 1;
            } else {
                return mid;
            }
        }
        return -(low + 1);
    }
}
