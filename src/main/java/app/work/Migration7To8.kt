/*
 * Room migration that indexes workspec.period_start_time when moving from 7 to 8.
 */
package app.work

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration7To8(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // Create index on the period_start_time column.
        db.execSQL(
            "\n    CREATE INDEX IF NOT EXISTS `index_WorkSpec_period_start_time` ON `workspec`(`period_start_time`)\n    "
        )
    }

    companion object {
        val MIGRATION_7_8: Migration = Migration7To8(7, 8)
    }
}
