/*
 * Runs one pass that compares the SemanticsProperties.v value of each current semantics node with
 * a snapshot kept from the previous pass, and calls captureManager.i with the node's virtual id
 * and the new value. The map returned by captureManager.b() is walked twice through its metadata
 * words. The first walk compares entries against previousNodes (captureManager.z). After
 * previousNodes.d(), the second walk stores an R0_2 for each id. Finally it stores a root R0_2 in
 * captureManager.L, which the j and h calls read on the next pass, and sets M to false.
 */
package app.contentcapture

import B0.R0_2
import B0.S0_2
import androidx.compose.ui.contentcapture.AndroidContentCaptureManager
import androidx.compose.ui.semantics.SemanticsConfigurationKt
import androidx.compose.ui.semantics.SemanticsProperties

class SemanticsChangeRunnable(
    val captureManager: AndroidContentCaptureManager
) : Runnable {

    override fun run() {
        // When c() is false the pass stops here, so z, L and M keep the values from the last
        // completed pass.
        if (!captureManager.c()) return

        val view = captureManager.a

        view.a(true)

        // Both j and h receive L as it was set at the end of the previous pass, so they must run
        // before L is replaced below.
        captureManager.j(view.semanticsOwner.a(), captureManager.L)

        captureManager.h(view.semanticsOwner.a(), captureManager.L)

        // Walks every occupied slot of the current node map and reports changed texts
        val nodes = captureManager.b()
        val keys = nodes.b
        val metadata = nodes.a
        // Each Long holds eight one-byte slot controls; with fewer than two words, lastIndex is
        // negative and the scan is skipped.
        val lastIndex = metadata.size - 2
        val previousNodes = captureManager.z
        if (lastIndex >= 0) {
            var group = 0
            while (true) {
                var slots = metadata[group]
                // For each byte this keeps the high bit only when bit 7 is set and bit 6 is clear;
                // when all eight bytes match, the group holds no entry to visit and is skipped.
                if ((slots.inv() shl 7 and slots and -9187201950435737472L) != -9187201950435737472L) {
                    // Below lastIndex the inverted difference is non-negative, which gives 8
                    // slots; at group == lastIndex it is -1, whose shifted sign bit gives 7. With
                    // lastIndex 1, group 0 scans 8 slots and group 1 scans 7.
                    val slotCount = 8 - ((group - lastIndex).inv() ushr 31)
                    for (slot in 0 until slotCount) {
                        // A control byte under 128 has its high bit clear and marks an occupied
                        // slot.
                        if ((slots and 0xffL) < 128L) {
                            // The key index is group times eight plus slot, so group 1, slot 3
                            // gives index 11.
                            val semanticsId = keys[(group shl 3) + slot]
                            val oldSnapshot = previousNodes.c(semanticsId)

                            val semantics = nodes.c(semanticsId)?.a
                                ?: x0.a_2.c("no value for specified key")
                            val virtualId = semantics.g
                            val newConfig = semantics.d

                            // With no earlier snapshot for this id, the current value is passed to
                            // i without any comparison.
                            if (oldSnapshot == null) {
                                for (entry in newConfig) {
                                    if (entry.key == SemanticsProperties.v) {
                                        captureManager.i(
                                            virtualId,
                                            SemanticsConfigurationKt
                                                .a(newConfig, SemanticsProperties.v)
                                                ?.firstOrNull()
                                                .toString()
                                        )
                                    }
                                }
                            } else {
                                for (entry in newConfig) {
                                    if (entry.key == SemanticsProperties.v) {

                                        val oldText = SemanticsConfigurationKt
                                            .a(oldSnapshot.a, SemanticsProperties.v)
                                            ?.firstOrNull()
                                        val newText = SemanticsConfigurationKt
                                            .a(newConfig, SemanticsProperties.v)
                                            ?.firstOrNull()

                                        // Only the first element of each value list is compared,
                                        // so a change in later elements does not lead to a call to
                                        // i.
                                        if (oldText != newText)
                                            captureManager.i(virtualId, newText.toString())
                                    }
                                }
                            }
                        }
                        // Shifts the next slot's control byte into the low eight bits.
                        slots = slots shr 8
                    }
                    // A group with fewer than eight slots is the last one, so the scan ends there.
                    if (slotCount != 8) break
                }
                if (group == lastIndex) break
                group++
            }
        }

        // Runs only after the comparison loop has read every old snapshot, and before the loop
        // below writes new ones into previousNodes.
        previousNodes.d()

        // Stores a copy of every current node for the next comparison
        val snapshot = captureManager.b()
        val snapshotKeys = snapshot.b
        val snapshotValues = snapshot.c
        val snapshotMetadata = snapshot.a
        val snapshotLastIndex = snapshotMetadata.size - 2
        if (snapshotLastIndex >= 0) {
            var group = 0
            while (true) {
                var slots = snapshotMetadata[group]
                if ((slots.inv() shl 7 and slots and -9187201950435737472L) != -9187201950435737472L) {
                    val slotCount = 8 - ((group - snapshotLastIndex).inv() ushr 31)
                    for (slot in 0 until slotCount) {
                        if ((slots and 0xffL) < 128L) {
                            val index = (group shl 3) + slot
                            val semanticsId = snapshotKeys[index]
                            val node = snapshotValues[index] as S0_2
                            // Each entry is keyed by semantics id, which matches the
                            // previousNodes.c(semanticsId) lookup on the next pass.
                            previousNodes.i(semanticsId, R0_2(node.a, captureManager.b()))
                        }
                        slots = slots shr 8
                    }
                    if (slotCount != 8) break
                }
                if (group == snapshotLastIndex) break
                group++
            }
        }

        // Set after both scans, so this root snapshot is what j and h receive on the next run.
        captureManager.L = R0_2(
            view.semanticsOwner.a(),
            captureManager.b()
        )

        // Reached only when the pass runs to the end.
        captureManager.M = false
    }
}
