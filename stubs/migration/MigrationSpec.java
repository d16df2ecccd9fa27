// Stand-in for androidx.room.migration.AutoMigrationSpec under the renamed name the generated database
// code uses; it is the real interface.
package migration;

import androidx.room.migration.AutoMigrationSpec;

public interface MigrationSpec extends AutoMigrationSpec {
}
