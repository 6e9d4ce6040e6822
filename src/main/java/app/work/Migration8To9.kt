package app.work

import app.database.Migration
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase

class Migration8To9(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
    override fun migrate(db: FrameworkSQLiteDatabase) {
        // Existing rows get 0 here, since a NOT NULL column needs a default.
        db.o(
            "ALTER TABLE workspec ADD COLUMN `run_in_foreground` INTEGER NOT NULL DEFAULT 0"
        )
    }

    companion object {
        val MIGRATION_8_9: Migration = Migration8To9(8, 9)
    }
}
