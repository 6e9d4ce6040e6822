package subtitle.webvtt;

import com.google.android.exoplayer2.text.Cue;

@Deprecated
public final class TimedCue {
    public final long endTime;
    public final Cue cue;
    public final long startTime;

    public TimedCue(Cue cue, long startTime, long endTime) {
        this.cue = cue;
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
