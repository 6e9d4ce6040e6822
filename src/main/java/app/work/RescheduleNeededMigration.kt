/*
 * Room migration that records that a reschedule is needed. It writes to the Preference table when
 * endVersion is 10 or above and to shared preferences otherwise.
 */
package app.work

import android.content.Context
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class RescheduleNeededMigration(
    val context: Context,
    startVersion: Int,
    endVersion: Int
) : Migration(startVersion, endVersion) {

    override fun migrate(db: SupportSQLiteDatabase) {
        if (endVersion >= 10) {
            // INSERT OR REPLACE overwrites an existing reschedule_needed row instead of failing on
            // the key; both values are bound through the placeholders.
            db.execSQL(
                "INSERT OR REPLACE INTO `Preference` (`key`, `long_value`) VALUES (?, ?)",
                arrayOf<Any>("reschedule_needed", 1)
            )
        } else {
            // Below version 10 the flag is kept in shared preferences.
            context
                .getSharedPreferences("androidx.work.util.preferences", Context.MODE_PRIVATE)
                .edit()
                .putBoolean("reschedule_needed", true)
                .apply()
        }
    }
}
