/*
 * Declares an analytics collector that is itself a player, media-source, bandwidth and DRM
 * listener, and that also takes audio and video decoder and renderer callbacks. Callers register
 * PlaybackEventListener instances with addListener and attach a player with its Looper through
 * setPlayer. They feed queue changes through updatePeriodQueue and seek starts through
 * notifySeekStarted, and release tears the collector down. The interface is marked deprecated.
 */
package media.analytics;

import android.os.Looper;

import com.google.android.exoplayer2.upstream.BandwidthMeter;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;

import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener;

import java.util.List;

@Deprecated
public interface MediaMetricsListener extends Player.Listener, MediaSourceEventListener, BandwidthMeter.EventListener,
        DrmSessionEventListener {
    void addListener(PlaybackEventListener listener);

    /**
     * Receives the ordered queue of media period ids together with the one currently being read.
     */
    void updatePeriodQueue(List<MediaSource.MediaPeriodId> queue, MediaSource.MediaPeriodId readingPeriod);

    void notifySeekStarted();

    void setPlayer(Player player, Looper looper);

    void release();

    void onAudioEnabled(DecoderCounters counters);

    void onAudioDecoderReleased(String decoderName);

    void onDroppedFrames(int count, long elapsedMs);

    void onAudioDisabled(DecoderCounters counters);

    void onVideoEnabled(DecoderCounters counters);

    void onAudioUnderrun(long bufferSizeMs, long elapsedMs, int bufferSize);

    void onVideoDecoderReleased(String decoderName);

    void onVideoFrameProcessingOffset(int frameCount, long totalOffsetUs);

    void onAudioInputFormatChanged(Format format, DecoderReuseEvaluation evaluation);

    void onAudioSinkError(Exception error);

    void onAudioPositionAdvancing(long positionMs);

    void onAudioCodecError(Exception error);

    void onVideoInputFormatChanged(Format format, DecoderReuseEvaluation evaluation);

    void onVideoCodecError(Exception error);

    /**
     * Takes the output as Object, so any render-target type can be passed.
     */
    void onRenderedFirstFrame(long renderTimeMs, Object output);

    void onVideoDisabled(DecoderCounters counters);

    /**
     * The initialization timestamp and the duration in milliseconds come before the decoder name,
     * the same order used by the video variant.
     */
    void onAudioDecoderInitialized(long initializedTimestampMs, long initializationDurationMs, String decoderName);

    void onVideoDecoderInitialized(long initializedTimestampMs, long initializationDurationMs, String decoderName);
}
