package app.clock;

import android.os.SystemClock;

public final class ElapsedRealtimeClock implements Clock {

    //region Implementation of Clock

    @Override
    public final long currentTime() {
        // Milliseconds since boot, including deep sleep, and unaffected by wall-clock changes, so
        // suitable for measuring intervals.
        return SystemClock.elapsedRealtime();
    }

    //endregion
}
