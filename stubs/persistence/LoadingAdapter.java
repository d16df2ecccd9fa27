// Stand-in for androidx.room.RoomSQLiteQuery under the renamed name the SDK's DAO code uses: the same
// class as app.callbacks.LoadingAdapter, which it extends (a real pooled query).
package persistence;

public class LoadingAdapter extends app.callbacks.LoadingAdapter {
    protected LoadingAdapter(String query, int argumentCount) {
        super(query, argumentCount);
    }

    public static LoadingAdapter acquire(String query, int argumentCount) {
        return new LoadingAdapter(query, argumentCount);
    }
}
