package app.sessionflag

import app.account.api.ProgressState
import stream.ConfigStream
import usecase.ObserveLoggedInStatusUseCase

class SessionFlagProvider(
    sessionDataSource: ProgressState
) : ObserveLoggedInStatusUseCase {
    /**
     * Logged-in status is read from the same progress flow that SessionFlagWriter sets.
     */
    override val value: ConfigStream<Boolean> = sessionDataSource.progressFlow
}
