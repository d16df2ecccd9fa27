// Stand-in for protobuf-lite's SmallSortedMap.EntryIterator (an obfuscated zz class in
// play-services-measurement) under the shortened name the code uses: walks the map's sorted
// entries; remove() deletes the last returned one.
package com.google.android.gms.internal.measurement;

import app.measurement.SortedArrayMap;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class n1_2 implements Iterator {
    private final SortedArrayMap map;
    private int position = -1;
    private boolean nextCalledBeforeRemove;

    public n1_2(SortedArrayMap map) {
        this.map = map;
    }

    @Override
    public boolean hasNext() {
        return position + 1 < map.entries.size();
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        nextCalledBeforeRemove = true;
        return map.entries.get(++position);
    }

    @Override
    public void remove() {
        if (!nextCalledBeforeRemove) {
            throw new IllegalStateException("remove() was called before next()");
        }
        nextCalledBeforeRemove = false;
        map.removeAt(position--);
    }
}
