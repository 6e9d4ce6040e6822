/*
 * Room callback that prunes on every database open, after the base onOpen. Inside one transaction
 * it deletes workspec rows in states 2, 3 or 5 that are past their retention window and on which
 * no work spec outside those states depends.
 */
package app.work

import androidx.work.Clock
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase

class PruneWorkSpecCallback(val clock: Clock) : RoomDatabase.Callback() {

    override fun onOpen(db: SupportSQLiteDatabase) {
        super.onOpen(db)
        // endTransaction sits in finally so it runs even when the delete throws;
        // setTransactionSuccessful is reached only when the delete succeeds.
        db.beginTransaction()
        try {
            // A row qualifies when last_enqueue_time + minimum_retention_duration is below now
            // minus WorkPruning.PRUNE_THRESHOLD_MILLIS; for example, enqueue 1000 plus retention
            // 500 gives 1500, so the row goes once now minus the threshold exceeds 1500. The
            // subquery keeps a row while any dependency row with prerequisite_id=id names a
            // work_spec_id outside states 2, 3 and 5.
            db.execSQL(
                StringBuilder()

                    .append("DELETE FROM workspec WHERE state IN (")
                    .append(2)
                    .append(", ")
                    .append(3)
                    .append(", ")
                    .append(5)
                    .append(")")
                    .append(" AND (last_enqueue_time + minimum_retention_duration) < ")
                    .append(clock.currentTimeMillis() - WorkPruning.PRUNE_THRESHOLD_MILLIS)
                    .append(" AND (SELECT COUNT(*)=0 FROM dependency")
                    .append(" WHERE     prerequisite_id=id")
                    .append(" AND     work_spec_id NOT IN")
                    .append("         (SELECT id FROM workspec WHERE state IN (")
                    .append(2)
                    .append(", ")
                    .append(3)
                    .append(", ")
                    .append(5)
                    .append(")))")




                    .toString()
            )
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }
}
