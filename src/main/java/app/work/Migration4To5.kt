/*
 * Room migration that adds two delay columns to workspec, each NOT NULL with default -1, so
 * existing rows receive -1 in both.
 */
package app.work

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration4To5(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // Each column needs its own statement because SQLite's ALTER TABLE adds one column at a
        // time.
        db.execSQL(
            "ALTER TABLE workspec ADD COLUMN `trigger_content_update_delay` INTEGER NOT NULL "
                    + "DEFAULT -1"
        )

        db.execSQL(
            "ALTER TABLE workspec ADD COLUMN `trigger_max_content_delay` INTEGER NOT NULL "
                    + "DEFAULT -1"
        )
    }

    companion object {
        val MIGRATION_4_5: Migration = Migration4To5(4, 5)

    }
}
