package com.velnedex.ballybet.webview.api

/**
 * What the web bridges and URL handlers ask of the screen that hosts the web view.
 */
interface WebViewEventHandler {
    fun navigate(route: String)

    fun navigateDefault()

    fun handleNavigation(route: String)

    fun setLoggedIn(isLoggedIn: Boolean)

    fun handleLoginError(shouldRetry: Boolean)

    fun refreshBalance()

    fun goToMainView()

    fun downloadPdfReport(url: String)

    fun onRegistered()

    fun notifyDeposit(route: String, isFirstDeposit: Boolean?)

    fun isNativeOverlayOpened(): Boolean

    fun setCurrentRoute(route: String, shouldShowBackButton: Boolean)
}
