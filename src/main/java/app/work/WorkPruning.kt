package app.work

import java.util.concurrent.TimeUnit

/**
 * How long finished work is kept past its retention before PruneWorkSpecCallback deletes it.
 */
object WorkPruning {
    val PRUNE_THRESHOLD_MILLIS: Long = TimeUnit.DAYS.toMillis(1)
}
