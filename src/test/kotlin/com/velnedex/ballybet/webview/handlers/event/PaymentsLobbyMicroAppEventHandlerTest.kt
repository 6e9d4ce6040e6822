package com.velnedex.ballybet.webview.handlers.event

import android.net.Uri
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebView
import behavior.BehaviorTrackerHandler
import com.google.gson.Gson
import com.velnedex.ballybet.library.trackingcontract.model.PaymentLobbyEventDetails
import com.velnedex.ballybet.webview.api.WebViewEventHandler
import googlepay.GooglePayHandler
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy

/**
 * The payments lobby's messages: its pages open in the app, its tracking events are reported by
 * their joined names, its email address goes to the screen; Google Pay's own messages stop there.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentsLobbyMicroAppEventHandlerTest {

    private val calls = mutableListOf<String>()

    private val screen = object : WebViewEventHandler {
        override fun navigate(route: String, callbacks: () -> Unit) { calls += "navigate($route)" }
        override fun sendEmail(email: String) { calls += "sendEmail($email)" }
        override fun navigateDefault() {}
        override fun handleNavigation(route: String) {}
        override fun setLoggedIn(isLoggedIn: Boolean) {}
        override fun handleLoginError(shouldRetry: Boolean) {}
        override fun refreshBalance() {}
        override fun goToMainView() {}
        override fun downloadPdfReport(url: String) {}
        override fun onRegistered() {}
        override fun notifyDeposit(route: String, isFirstDeposit: Boolean?) {}
        override fun isNativeOverlayOpened() = false
        override fun setCurrentRoute(route: String, shouldShowBackButton: Boolean) {}
        override fun handleMessage(message: String) {}
        override fun onMemberId(currentUserId: String?) {}
        override fun onEvent() {}
        override fun onShowFileChooser(filePathCallback: ValueCallback<Array<Uri>>?) {}
        override fun onOpenFileChooser(filePathCallback: ValueCallback<Array<Uri>>?) {}
        override fun onPermissionRequest(permissionRequest: PermissionRequest?) {}
        override fun setSavedWebView(savedWebView: WebView) {}
        override fun refreshContent() {}
        override fun closeWebView(redirectRouteThatClosedWebView: String, shouldClearBackStack: Boolean) {}
        override fun closeActivity(isLogin: Boolean) {}
    }

    private val tracked = mutableListOf<Pair<String, PaymentLobbyEventDetails>>()
    private val tracker = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(BehaviorTrackerHandler::class.java)) { _, m, args ->
        if (m.name == "trackPaymentLobbyEvent") tracked += args[0] as String to args[1] as PaymentLobbyEventDetails
        null
    } as BehaviorTrackerHandler

    private val googlePay = object : GooglePayHandler {
        override fun register(activity: android.app.Activity) = Unit
        override fun setCallback(callback: (String) -> Unit) = Unit
        override fun handleMessage(message: String) = message.contains("GOOGLE_PAY")
    }

    private val handler = PaymentsLobbyMicroAppEventHandler(
        screen, Gson(), "https://help.example/",
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(acquisition.AcquisitionTracker::class.java)) { _, _, _ -> null } as acquisition.AcquisitionTracker,
        tracker, null, googlePay,
    )

    @Test
    fun routesTracksAndHandsOnTheEmail() {
        handler.postMessage("""{"event":"SHOW_DEPOSIT_PAGE"}""")
        handler.postMessage("SHOW_HELP_SUPPORT")
        handler.postMessage("""{"event":"SEND_EMAIL","details":{"email":"help@ballybet.example"}}""")
        handler.postMessage("""{"event":"TRACK","details":{"category":"Deposit","action":"Card Added","label":"Visa"}}""")
        handler.postMessage("""{"event":"GOOGLE_PAY_READY"}""")

        assertEquals(
            listOf("navigate(myaccount/deposit)", "navigate(https://help.example/)", "sendEmail(help@ballybet.example)"),
            calls
        )
        assertEquals("card_addedvisa", tracked.single().first)
        assertEquals(PaymentLobbyEventDetails(category = "Deposit", action = "Card Added", label = "Visa"), tracked.single().second)
    }

    @Test
    fun anEmptyMessageTakesTheEmptyRoute() {
        handler.postMessage("")
        assertEquals(listOf("navigate()"), calls)
    }
}
