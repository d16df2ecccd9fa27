// Stand-in for androidx.room.RoomDatabase under the renamed name the SDK's database module uses for
// the type of its builder callback (BaseDatabase.Builder is RoomDatabase.Builder, inherited).
package storage;

import androidx.room.RoomDatabase;

public abstract class BaseDatabase extends RoomDatabase {
}
