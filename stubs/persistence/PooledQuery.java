// Stand-in for androidx.room.RoomSQLiteQuery under the renamed name ProductKeywordDao uses: the vibes
// DAO code's pooled query (app.callbacks.LoadingAdapter), which hands every call on to a real one.
package persistence;

public final class PooledQuery extends app.callbacks.LoadingAdapter {
    private PooledQuery(String query, int argumentCount) {
        super(query, argumentCount);
    }

    public static PooledQuery acquire(String query, int argumentCount) {
        return new PooledQuery(query, argumentCount);
    }
}
