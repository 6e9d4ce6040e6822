/*
 * Room migration that adds out_of_quota_policy to workspec; the companion holds the ready 11-to-12
 * instance.
 */
package app.work

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration11To12(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {

    override fun migrate(db: SupportSQLiteDatabase) {
        // SQLite requires a non-null default when adding a NOT NULL column.
        db.execSQL("ALTER TABLE workspec ADD COLUMN `out_of_quota_policy` INTEGER NOT NULL DEFAULT 0")
    }

    companion object {
        val MIGRATION_11_12: Migration = Migration11To12(11, 12)
    }
}
