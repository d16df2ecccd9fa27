// Stand-in for androidx.room.Room under the shortened name the code uses; a() hands on to
// databaseBuilder().
package app.callbacks;

import android.content.Context;
import androidx.room.Room;
import androidx.room.RoomDatabase;

public final class w_2 {
    private w_2() {
    }

    public static <T extends RoomDatabase> y_2.a_2<T> a(Context context, Class<T> klass, String name) {
        return new y_2.a_2<>(Room.databaseBuilder(context, klass, name));
    }
}
