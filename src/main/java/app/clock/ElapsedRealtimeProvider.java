/*
 * Provider that builds a new ElapsedRealtimeClock on each get call, so callers receive time since
 * boot instead of wall-clock time.
 */
package app.clock;

import javax.inject.Provider;

public final class ElapsedRealtimeProvider implements Provider {

    //region Implementation of Provider

    @Override
    public final Object get() {
        return new ElapsedRealtimeClock();
    }

    //endregion

    //region Holders

    public static final class ElapsedRealtimeHolder {

        public static final ElapsedRealtimeProvider instance = new ElapsedRealtimeProvider();
    }

    //endregion
}
