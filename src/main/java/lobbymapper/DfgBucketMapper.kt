package lobbymapper

import app.lobby.data.Bucket
import app.lobby.data.DfgPosition
import app.lobby.data.RemoteDfgBucketConfiguration

/**
 * Turns the remote DFG layout configuration into buckets: one per breakpoint, with the icon size
 * and the icon positions of the daily free game tile.
 */
object DfgBucketMapper {
    fun map(configuration: RemoteDfgBucketConfiguration): List<Bucket> =
        configuration.configurations.map { bucket ->
            Bucket(
                breakpoint = bucket.breakpoint,
                dfgPositions = bucket.positions.map { DfgPosition(it.row, it.column) },
                dfgIconSize = bucket.iconSize,
            )
        }
}
