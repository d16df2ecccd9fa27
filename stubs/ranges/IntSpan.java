// Stand-in for kotlin.ranges.IntRange (final) under the renamed name textclassifier/TextClassifier
// iterates; hands iteration on to the real range (start..endInclusive, empty when end < start).
package ranges;

import java.util.Iterator;
import kotlin.ranges.IntRange;

public final class IntSpan implements Iterable<Integer> {
    private final IntRange real;

    public IntSpan(int start, int endInclusive) {
        this.real = new IntRange(start, endInclusive);
    }

    @Override
    public Iterator<Integer> iterator() {
        return real.iterator();
    }
}
