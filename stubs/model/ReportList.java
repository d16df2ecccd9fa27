// Stand-in for com.google.firebase.crashlytics.internal.model.ImmutableList (Firebase Crashlytics is not
// on the class path) under the renamed name the merged JSON parsers in app.callbacks use: a read-only
// list over a copy of the parsed items.
package model;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;
import java.util.RandomAccess;

public final class ReportList<E> extends AbstractList<E> implements RandomAccess {
    private final List<E> items;

    private ReportList(List<E> items) {
        this.items = items;
    }

    public static <E> ReportList<E> from(List<E> items) {
        return new ReportList<>(new ArrayList<>(items));
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }
}
