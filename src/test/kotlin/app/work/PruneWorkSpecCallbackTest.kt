package app.work

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class PruneWorkSpecCallbackTest {
    private val now = TimeUnit.DAYS.toMillis(10)

    private fun openDatabase(): SupportSQLiteDatabase {
        val config = SupportSQLiteOpenHelper.Configuration.builder(ApplicationProvider.getApplicationContext())
            .name(null)
            .callback(object : SupportSQLiteOpenHelper.Callback(1) {
                override fun onCreate(db: SupportSQLiteDatabase) {
                    db.execSQL("CREATE TABLE workspec (id TEXT PRIMARY KEY, state INTEGER, last_enqueue_time INTEGER, minimum_retention_duration INTEGER)")
                    db.execSQL("CREATE TABLE dependency (work_spec_id TEXT, prerequisite_id TEXT)")
                }

                override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit
            })
            .build()
        return FrameworkSQLiteOpenHelperFactory().create(config).writableDatabase
    }

    private fun SupportSQLiteDatabase.work(id: String, state: Int, enqueued: Long) =
        execSQL("INSERT INTO workspec VALUES (?, ?, ?, 0)", arrayOf<Any>(id, state, enqueued))

    @Test
    fun deletesOnlyFinishedWorkPastTheThresholdThatNoUnfinishedWorkNeeds() {
        val db = openDatabase()
        db.work("old-succeeded", 2, 0)
        db.work("old-cancelled", 5, 0)
        db.work("recent-succeeded", 2, now - TimeUnit.HOURS.toMillis(1))
        db.work("old-running", 1, 0)
        db.work("old-prerequisite", 3, 0)
        db.execSQL("INSERT INTO dependency VALUES ('old-running', 'old-prerequisite')")

        PruneWorkSpecCallback { now }.onOpen(db)

        val left = db.query("SELECT id FROM workspec ORDER BY id").use { c ->
            generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList()
        }
        assertEquals(listOf("old-prerequisite", "old-running", "recent-succeeded"), left)
    }
}
