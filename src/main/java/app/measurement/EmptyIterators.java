/*
 * Holds two shared static instances, an Iterator and an Iterable, created once when the class
 * loads.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.m1_2;
import java.util.Iterator;

public final class EmptyIterators {
    public static final Iterator EMPTY_ITERATOR = new m1_2();
    public static final Iterable EMPTY_ITERABLE = new EmptyIterable();
}
