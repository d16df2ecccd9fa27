// Stand-in for kotlin.sequences.ConstrainedOnceSequence under the shortened name the code uses, for
// the tree's copy of the Sequence interface (app.sequence.Sequence): a sequence that can be iterated
// only once, handed on to the standard library's SequencesKt.constrainOnce.
package yh;

import java.util.Iterator;
import kotlin.sequences.SequencesKt;

public final class a_2<T> implements app.sequence.Sequence<T> {
    private final kotlin.sequences.Sequence<T> real;

    public a_2(app.sequence.Sequence<T> sequence) {
        kotlin.sequences.Sequence<T> source = sequence::iterator;
        this.real = SequencesKt.constrainOnce(source);
    }

    @Override
    public Iterator<T> iterator() {
        return real.iterator();
    }
}
