/*
 * Completion handler that logs the ending cause of a job through Logger.forest.
 */
package com.velnedex.ballybet.ui.common

import logging.Logger

object NetworkStateErrorHandler : (Throwable?) -> Unit {
    /**
     * The cause is null when the job completed normally.
     */
    override fun invoke(error: Throwable?) {
        Logger.forest.logError(error)
    }
}
