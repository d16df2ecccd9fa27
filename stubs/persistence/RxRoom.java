// Stand-in for androidx.room.RxRoom (room-rxjava2, not on the class path) under the renamed name the
// DAO code uses: NOTHING is the item the table watcher (androidx.room.e_2) emits.
package persistence;

public final class RxRoom {
    public static final Object NOTHING = androidx.room.e_2.NOTHING;

    private RxRoom() {
    }
}
