// Stand-in for androidx.room.RoomSQLiteQuery under the shortened name the code uses in app.callbacks:
// the same class as m1.b0_2, which it extends. g() is acquire().
package app.callbacks;

import androidx.room.RoomSQLiteQuery;

public final class b0_2 extends m1.b0_2 {
    private b0_2(RoomSQLiteQuery real) {
        super(real);
    }

    public static b0_2 g(String query, int argumentCount) {
        return new b0_2(RoomSQLiteQuery.acquire(query, argumentCount));
    }
}
