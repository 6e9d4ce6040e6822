package com.velnedex.ballybet.webview.api

import android.net.Uri
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebView

/**
 * What the web bridges, URL handlers, web view clients and chrome client ask of the screen that
 * hosts the web view.
 */
interface WebViewEventHandler {
    /** Opens [route] in the app; [callbacks] runs when the screen has handed it on. */
    fun navigate(route: String, callbacks: () -> Unit = IWebViewEventHandlerNavigate1)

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

    /** The email address the payments lobby sends. */
    fun sendEmail(email: String)

    /** Evaluates [message] (a script of Google Pay's answer) in the page. */
    fun handleMessage(message: String)

    /** The member id read from the onboarding pages' cookies (null when the cookie is not first). */
    fun onMemberId(currentUserId: String?)

    /** The page reached the getting-started step. */
    fun onEvent()

    /** A file input wants a picture from the gallery. */
    fun onShowFileChooser(filePathCallback: ValueCallback<Array<Uri>>?)

    /** A file input of the identity check wants a photo from the camera. */
    fun onOpenFileChooser(filePathCallback: ValueCallback<Array<Uri>>?)

    fun onPermissionRequest(permissionRequest: PermissionRequest?)

    fun setSavedWebView(savedWebView: WebView)

    fun refreshContent()

    fun closeWebView(redirectRouteThatClosedWebView: String = "", shouldClearBackStack: Boolean = true)

    fun closeActivity(isLogin: Boolean)

    /**
     * The default-argument forms the URL handlers call ([mask] is the compiler's mask of the
     * arguments left out): close with the route given, if any, clearing the back stack.
     */
    object Defaults {
        fun close(handler: WebViewEventHandler, route: String?, mask: Int) {
            handler.closeWebView(route.orEmpty())
        }

        fun navigateTo(handler: WebViewEventHandler, route: String) {
            handler.navigate(route)
        }
    }
}
