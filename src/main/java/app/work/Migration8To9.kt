/*
 * Room migration that adds run_in_foreground to workspec; existing rows get 0 through the NOT NULL
 * default, and the companion holds the 8-to-9 instance.
 */
package app.work

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration8To9(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL(
            "ALTER TABLE workspec ADD COLUMN `run_in_foreground` INTEGER NOT NULL DEFAULT 0"
        )
    }

    companion object {
        val MIGRATION_8_9: Migration = Migration8To9(8, 9)
    }
}
