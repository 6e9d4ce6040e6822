/*
 * Installs as the coroutine context's exception handler and passes every uncaught coroutine
 * exception it receives to Logger.log, ignoring the failing context.
 */
package com.velnedex.ballybet.casino.vault.presentation.viewmodel

import kotlinx.coroutines.CoroutineExceptionHandler
import logging.Logger
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class ExceptionLogger(
    key: CoroutineContext.Key<*>
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Logger.log(exception)
    }
}
