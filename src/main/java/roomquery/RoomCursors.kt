package roomquery

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteQuery as SqLiteQuery

/**
 * Runs a [SqLiteQuery] against a Room database without a cancellation signal
 * and returns the raw [Cursor].
 */
object RoomCursors {
    /**
     * JvmStatic lets Java callers use RoomCursors.runQuery without going through INSTANCE.
     */
    @JvmStatic
    fun runQuery(db: RoomDatabase, sqLiteQuery: SqLiteQuery): Cursor = db.query(sqLiteQuery, null)
}
