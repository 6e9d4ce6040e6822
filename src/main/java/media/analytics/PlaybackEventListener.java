/*
 * Defines the listener contract for playback analytics, with a do-nothing default for each
 * callback so that implementers override only the callbacks they need. MediaEvent records when and
 * where in playback an event happened, holding both the event's own timeline, window and period
 * and the player's current ones. EventFlags pairs the set of event ids raised together with a
 * lookup from each id to its MediaEvent, built once in the constructor. The interface is marked
 * deprecated.
 */
package media.analytics;

import android.util.SparseArray;
import android.util.SparseBooleanArray;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;

import com.google.common.base.Objects;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.util.FlagSet;
import com.google.android.exoplayer2.video.VideoSize;

import java.util.Arrays;

@Deprecated
public interface PlaybackEventListener {

    final class EventFlags {
        public final FlagSet eventFlags;
        public final SparseArray<MediaEvent> eventsById;

        public EventFlags(FlagSet flags, SparseArray<MediaEvent> eventTimes) {
            this.eventFlags = flags;
            FlagSet flagValues = flags;
            // Sized to the flag count because the loop adds exactly one entry per flag; append
            // stays correct for any key order.
            SparseArray<MediaEvent> eventsById = new SparseArray<>(flagValues.size());
            for (int i = 0; i < flagValues.size(); i++) {
                int eventFlag = flags.get(i);
                // Looks up by flag value, not by index, so ids in eventTimes that are not flagged
                // are dropped. For example, flags {3, 7} with eventTimes {3:a, 5:b, 7:c} gives
                // {3:a, 7:c}. A flag with no entry, such as 9, yields null, and the check below
                // then throws NullPointerException.
                MediaEvent eventTime = eventTimes.get(eventFlag);
                // every flagged event must have an event time
                eventTime.getClass();
                eventsById.append(eventFlag, eventTime);
            }
            this.eventsById = eventsById;
        }

        /**
         * Reads only the flag set; after construction, eventsById holds exactly the same keys.
         */
        public final boolean containsEvent(int event) {
            return this.eventFlags.contains(event);
        }
    }

    final class MediaEvent {
        public final long contentPositionMs;
        public final MediaSource.MediaPeriodId currentMediaPeriodId;
        public final int currentWindowIndex;
        public final Timeline currentTimeline;
        public final long eventPositionMs;
        public final MediaSource.MediaPeriodId mediaPeriodId;
        public final long realtimeMs;
        public final Timeline timeline;
        public final long totalBufferedDurationMs;
        public final int windowIndex;

        /**
         * Arguments run as event realtime, then the event's timeline, window, period and position,
         * then the current timeline, window and period, then content position and buffered
         * duration. Several are adjacent longs, so swapped arguments still compile.
         */
        public MediaEvent(long realtimeMs, Timeline timeline, int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, long eventPositionMs, Timeline currentTimeline, int currentWindowIndex, MediaSource.MediaPeriodId currentMediaPeriodId, long contentPositionMs, long totalBufferedDurationMs) {
            this.realtimeMs = realtimeMs;
            this.timeline = timeline;
            this.windowIndex = windowIndex;
            this.mediaPeriodId = mediaPeriodId;
            this.eventPositionMs = eventPositionMs;
            this.currentTimeline = currentTimeline;
            this.currentWindowIndex = currentWindowIndex;
            this.currentMediaPeriodId = currentMediaPeriodId;
            this.contentPositionMs = contentPositionMs;
            this.totalBufferedDurationMs = totalBufferedDurationMs;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            // An exact class check; because the class is final, it matches instanceof apart from
            // the null case.
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            MediaEvent that = (MediaEvent) o;
            // Primitive fields are compared first; nullable references go through
            // Objects.equal, so null timelines or period ids compare safely.
            return this.realtimeMs == that.realtimeMs && this.windowIndex == that.windowIndex && this.eventPositionMs == that.eventPositionMs && this.currentWindowIndex == that.currentWindowIndex && this.contentPositionMs == that.contentPositionMs && this.totalBufferedDurationMs == that.totalBufferedDurationMs && Objects.equal(this.timeline, that.timeline) && Objects.equal(this.mediaPeriodId, that.mediaPeriodId) && Objects.equal(this.currentTimeline, that.currentTimeline) && Objects.equal(this.currentMediaPeriodId, that.currentMediaPeriodId);
        }

        @Override
        public final int hashCode() {
            // Hashes the same ten fields that equals compares, so equal events share a hash;
            // Arrays.hashCode counts null timelines or period ids as 0.
            return Arrays.hashCode(new Object[]{Long.valueOf(this.realtimeMs), this.timeline, Integer.valueOf(this.windowIndex), this.mediaPeriodId, Long.valueOf(this.eventPositionMs), this.currentTimeline, Integer.valueOf(this.currentWindowIndex), this.currentMediaPeriodId, Long.valueOf(this.contentPositionMs), Long.valueOf(this.totalBufferedDurationMs)});
        }
    }

    default void onDecoderEnabled(DecoderCounters counters) {
    }

    default void onEventsChanged(Player player, EventFlags eventFlags) {
    }

    /**
     * MediaLoadListener delivers its stored load data here.
     */
    default void onLoadError(MediaLoadData mediaLoadData) {
    }

    /**
     * MediaFormatListener delivers its VideoSize here.
     */
    default void onMediaFormatChanged(VideoSize videoSize) {
    }

    default void onMediaLoadStarted(MediaEvent eventTime, MediaLoadData mediaLoadData) {
    }

    default void onPlayerFailed(PlaybackException error) {
    }

    /**
     * EventTimeListener calls this with its stored window index and position in milliseconds.
     */
    default void onPositionDiscontinuity(MediaEvent eventTime, int windowIndex, long positionMs) {
    }

    /**
     * TrackIndexListener calls this with its stored trackIndex, passed on as the int argument.
     */
    default void onRepeatModeChanged(int repeatMode) {
    }
}
