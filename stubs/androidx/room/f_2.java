// Stand-in for the flatMapMaybe mapper of androidx.room.RxRoom.createFlowable (room-rxjava2, not on the
// class path) under the shortened name the code uses: maps each table-change item to the query's Maybe.
package androidx.room;

import io.reactivex.MaybeSource;
import io.reactivex.functions.Function;

public final class f_2<T> implements Function<Object, MaybeSource<T>> {
    private final MaybeSource<T> maybe;

    public f_2(MaybeSource<T> maybe) {
        this.maybe = maybe;
    }

    @Override
    public MaybeSource<T> apply(Object ignored) {
        return maybe;
    }
}
