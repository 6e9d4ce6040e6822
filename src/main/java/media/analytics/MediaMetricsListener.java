package media.analytics;

import android.os.Looper;

import bandwidth.BandwidthEstimator;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;

import decoder.DecoderStats;
import decoder.ReuseEvaluation;
import source.Source;
import source.SourceEventListener;

import java.util.List;

/**
 * Combines player, source, bandwidth and DRM callbacks with decoder and audio events in one
 * listener type.
 */
@Deprecated
public interface MediaMetricsListener extends Player.Listener, SourceEventListener, BandwidthEstimator.EventListener,
        DrmSessionEventListener {
    void addListener(SessionMetricsListener listener);

    /**
     * The reading period is given separately from the queue of period ids.
     */
    void updatePeriodQueue(List<Source.PeriodId> queue, Source.PeriodId readingPeriod);

    void notifySeekStarted();

    /**
     * The looper is passed together with the player it belongs to.
     */
    void setPlayer(Player player, Looper looper);

    void release();

    void onAudioEnabled(DecoderStats counters);

    void onAudioDecoderReleased(String decoderName);

    void onDroppedFrames(int count, long elapsedMs);

    void onAudioDisabled(DecoderStats counters);

    void onVideoEnabled(DecoderStats counters);

    void onAudioUnderrun(long bufferSizeMs, long elapsedMs, int bufferSize);

    void onVideoDecoderReleased(String decoderName);

    /**
     * The total offset is named in microseconds, while the elapsed times elsewhere here are in
     * milliseconds.
     */
    void onVideoFrameProcessingOffset(int frameCount, long totalOffsetUs);

    void onAudioInputFormatChanged(Format format, ReuseEvaluation evaluation);

    void onAudioSinkError(Exception error);

    void onAudioPositionAdvancing(long positionMs);

    void onAudioCodecError(Exception error);

    void onVideoInputFormatChanged(Format format, ReuseEvaluation evaluation);

    void onVideoCodecError(Exception error);

    void onRenderedFirstFrame(long renderTimeMs, Object output);

    void onVideoDisabled(DecoderStats counters);

    /**
     * Both the timestamp and the duration are named in milliseconds; decoderName says which
     * decoder finished initializing.
     */
    void onAudioDecoderInitialized(long initializedTimestampMs, long initializationDurationMs, String decoderName);

    void onVideoDecoderInitialized(long initializedTimestampMs, long initializationDurationMs, String decoderName);
}
