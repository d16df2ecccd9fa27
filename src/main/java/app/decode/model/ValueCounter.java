/*
 * Counts how many elements of a list of numbers equal a fixed int, working as a one-argument
 * callback that returns the count as an Integer.
 */
package app.decode.model;

import java.util.Iterator;
import java.util.List;

import functions.Consumer2;

import lambdas.LambdaBase;

import kotlinutil.CollectionUtils2;

public final class ValueCounter extends LambdaBase implements Consumer2 {
    public final int value;

    @Override
    public Object invoke(Object o) {
        List chunk = (List) o;
        int value = this.value;
        int count = 0;
        if (!chunk.isEmpty()) {
            Iterator iterator = chunk.iterator();
            while (iterator.hasNext()) {
                // Elements are compared by intValue, so 2.7 counts as 2; if the count would pass
                // Integer.MAX_VALUE it wraps negative and the overflow helper is called.
                if (((Number) iterator.next()).intValue() == value && ++count < 0) {
                    CollectionUtils2.throwCountOverflow();
                    throw null;
                }
            }
        }
        return count;
    }

    public ValueCounter(int value) {
        super(1);
        this.value = value;
    }
}
