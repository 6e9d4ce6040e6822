/*
 * Copies data from the upstream's buffer starting at its own running position, which only this
 * class advances. On each read it checks that the buffer's field `a` and that head's `b` still
 * match the snapshot taken on the first read. It stops with an error when they differ.
 */
package peek

import Nj.F_2
import Nj.J_2
import Nj.K_2
import Nj.f_2
import Nj.i_2

public class PeekSource(
    private val upstream: i_2,
) : J_2 {
    private val buffer = upstream.c()
    private var segment: F_2? = buffer.a
    private var segmentPos = segment?.b ?: -1
    private var position = 0L
    private var closed = false

    override fun C(
        sink: f_2,
        byteCount: Long,
    ): Long {
        require(byteCount >= 0) { "byteCount < 0: $byteCount" }
        check(!closed) { "closed" }

        val upstreamHead = buffer.a

        // A null segment means no snapshot yet, so the first read passes; after that any change to
        // the head or its `b` fails here.
        check(segment == null || (segment == upstreamHead && segmentPos == upstreamHead!!.b)) {
            "Peek source is invalid because upstream source was used"
        }

        if (byteCount == 0L) return 0L

        // Asks the upstream for at least one byte past the current position; a false answer is
        // reported as end of input.
        if (!upstream.Z(position + 1)) return -1L

        if (segment == null && buffer.a != null) {
            val head = buffer.a
            segment = head
            segmentPos = head!!.b
        }

        // With byteCount 100, buffer.b 40 and position 10, this copies 30 and leaves position at
        // 40.
        val toCopy = minOf(byteCount, buffer.b - position)
        buffer.u(sink, position, toCopy)
        position += toCopy
        return toCopy
    }

    override fun close() {
        closed = true
    }

    override fun d(): K_2 = upstream.d()
}
