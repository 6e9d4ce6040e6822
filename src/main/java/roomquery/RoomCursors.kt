package roomquery

import android.database.Cursor
import androidx.room.RoomDatabase
import sqlquery.SqLiteQuery

/**
 * Runs a [SqLiteQuery] against a Room database without a cancellation signal
 * and returns the raw [Cursor].
 */
object RoomCursors {
    /**
     * JvmStatic lets Java callers use RoomCursors.runQuery without going through INSTANCE.
     */
    @JvmStatic
    fun runQuery(db: RoomDatabase, sqLiteQuery: SqLiteQuery): Cursor = db.l(sqLiteQuery, null)
}
