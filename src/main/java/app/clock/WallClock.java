package app.clock;

public final class WallClock implements Clock {

    //region Implementation of Clock

    @Override
    public final long currentTime() {
        // Epoch milliseconds; can jump when the system time is changed.
        return System.currentTimeMillis();
    }

    //endregion
}
