// Stand-in for the table-watching FlowableOnSubscribe of androidx.room.RxRoom (room-rxjava2, not on the
// class path) under the shortened name the code uses: as in RxRoom.createFlowable(database, tables), it
// registers an InvalidationTracker observer on the real database for the given tables, emits one item
// at once and one on each change, and removes the observer when the subscriber cancels.
package androidx.room;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.disposables.Disposables;
import java.util.Set;

public final class e_2 implements FlowableOnSubscribe<Object> {
    // RxRoom.NOTHING
    public static final Object NOTHING = new Object();

    private final String[] tableNames;
    private final RoomDatabase database;

    public e_2(String[] tableNames, RoomDatabase database) {
        this.tableNames = tableNames;
        this.database = database;
    }

    @Override
    public void subscribe(final FlowableEmitter<Object> emitter) {
        final InvalidationTracker.Observer observer = new InvalidationTracker.Observer(tableNames) {
            @Override
            public void onInvalidated(Set<String> tables) {
                if (!emitter.isCancelled()) {
                    emitter.onNext(NOTHING);
                }
            }
        };
        if (!emitter.isCancelled()) {
            database.getInvalidationTracker().addObserver(observer);
            emitter.setDisposable(Disposables.fromAction(
                    () -> database.getInvalidationTracker().removeObserver(observer)));
        }
        if (!emitter.isCancelled()) {
            emitter.onNext(NOTHING);
        }
    }
}
