// Stand-in for kotlin.collections.ArrayDeque (a final Kotlin class) under the renamed name the code
// uses; a double-ended queue handed on to java.util.ArrayDeque.
package collections;

import java.util.ArrayDeque;

public final class LinkedDeque<E> extends ArrayDeque<E> {
}
