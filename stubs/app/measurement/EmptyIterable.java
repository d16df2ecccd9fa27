// Stand-in for protobuf-lite's SmallSortedMap.EmptySet iterable (an obfuscated zz class in
// play-services-measurement) under the name app/measurement uses: iterates the shared empty iterator.
package app.measurement;

import java.util.Iterator;

public final class EmptyIterable implements Iterable {
    @Override
    public Iterator iterator() {
        return EmptyIterators.EMPTY_ITERATOR;
    }
}
