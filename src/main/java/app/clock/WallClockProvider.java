package app.clock;

import javax.inject.Provider;

public final class WallClockProvider implements Provider {

    //region Implementation of Provider

    @Override
    public final Object get() {
        // Each get call returns a new WallClock; only the provider is shared, through its holder.
        return new WallClock();
    }

    //endregion

    //region Holders

    public static final class WallClockHolder {

        public static final WallClockProvider instance = new WallClockProvider();
    }

    //endregion
}
