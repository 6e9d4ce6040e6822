/*
 * Forwards each balance update unchanged to the progress state's setProgress, with no checks.
 */
package app.sessionflag

import app.account.api.ProgressState
import usecase.SessionBalanceWriter

class SessionFlagWriter(
    val sessionDataSource: ProgressState
) : SessionBalanceWriter {
    override fun setBalance(balance: Float) {
        sessionDataSource.setProgress(balance)
    }
}
