// Stand-in for protobuf-lite's SmallSortedMap.EmptySet iterator (an obfuscated zz class in
// play-services-measurement) under the shortened name the code uses: an iterator with no elements.
package com.google.android.gms.internal.measurement;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class m1_2 implements Iterator {
    @Override
    public boolean hasNext() {
        return false;
    }

    @Override
    public Object next() {
        throw new NoSuchElementException();
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }
}
