/*
 * A singleton no-argument function that does nothing and returns Unit.
 */
package com.velnedex.ballybet.webview.api

internal object IWebViewEventHandlerNavigate1 : Function0<Unit> {
    override fun invoke(): Unit = Unit
    }
