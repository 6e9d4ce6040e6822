/*
 * Room migration from 12 to 13 that backfills NULLs in two workspec columns with concrete values.
 */
package app.work

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration12To13(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // Only rows whose required_network_type is NULL get 0; rows that already hold a value are
        // left unchanged.
        db.execSQL("UPDATE workspec SET required_network_type = 0 WHERE required_network_type IS NULL ")
        // Replace missing content uri triggers with an empty blob.
        db.execSQL("UPDATE workspec SET content_uri_triggers = x'' WHERE content_uri_triggers is NULL")
    }

    companion object {
        val MIGRATION_12_13: Migration = Migration12To13(12, 13)
    }
}
