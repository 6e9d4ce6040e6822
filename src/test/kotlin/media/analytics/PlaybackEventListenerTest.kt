package media.analytics

import android.util.SparseArray
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.util.FlagSet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PlaybackEventListenerTest {
    private fun event(realtimeMs: Long) = PlaybackEventListener.MediaEvent(
        realtimeMs, Timeline.EMPTY, 0, null, 0, Timeline.EMPTY, 0, null, 0, 0
    )

    @Test
    fun eventFlagsAnswerFromTheFlagsAndKeepTheTimeOfEachFlaggedEvent() {
        val first = event(1)
        val times = SparseArray<PlaybackEventListener.MediaEvent>().apply {
            put(3, event(3))
            put(1, first)
            put(2, event(2))
        }
        val flags = PlaybackEventListener.EventFlags(FlagSet.Builder().add(3).add(1).build(), times)

        assertTrue(flags.containsEvent(1))
        assertTrue(flags.containsEvent(3))
        // A time given for an event that is not flagged is neither answered for nor kept.
        assertFalse(flags.containsEvent(2))
        assertEquals(2, flags.eventsById.size())
        assertSame(first, flags.eventsById.get(1))
        assertEquals(event(3), flags.eventsById.get(3))
    }

    @Test(expected = NullPointerException::class)
    fun aFlaggedEventWithoutATimeFails() {
        PlaybackEventListener.EventFlags(FlagSet.Builder().add(5).build(), SparseArray())
    }
}
