package app.webbridge

import com.google.gson.Gson
import com.velnedex.ballybet.webview.api.WebViewEventHandler
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WebBridgesTest {

    /** Records each call the bridges make, as "name(args)". */
    private class RecordingHandler : WebViewEventHandler {
        val calls = mutableListOf<String>()
        override fun navigate(route: String, callbacks: () -> Unit) { calls += "navigate($route)" }
        override fun navigateDefault() { calls += "navigateDefault()" }
        override fun handleNavigation(route: String) { calls += "handleNavigation($route)" }
        override fun setLoggedIn(isLoggedIn: Boolean) { calls += "setLoggedIn($isLoggedIn)" }
        override fun handleLoginError(shouldRetry: Boolean) { calls += "handleLoginError($shouldRetry)" }
        override fun refreshBalance() { calls += "refreshBalance()" }
        override fun goToMainView() { calls += "goToMainView()" }
        override fun downloadPdfReport(url: String) { calls += "downloadPdfReport($url)" }
        override fun onRegistered() { calls += "onRegistered()" }
        override fun notifyDeposit(route: String, isFirstDeposit: Boolean?) { calls += "notifyDeposit($route)" }
        override fun isNativeOverlayOpened(): Boolean = false
        override fun setCurrentRoute(route: String, shouldShowBackButton: Boolean) { calls += "setCurrentRoute($route)" }
        override fun sendEmail(email: String) {}
        override fun handleMessage(message: String) {}
        override fun onMemberId(currentUserId: String?) {}
        override fun onEvent() {}
        override fun onShowFileChooser(filePathCallback: android.webkit.ValueCallback<Array<android.net.Uri>>?) {}
        override fun onOpenFileChooser(filePathCallback: android.webkit.ValueCallback<Array<android.net.Uri>>?) {}
        override fun onPermissionRequest(permissionRequest: android.webkit.PermissionRequest?) {}
        override fun setSavedWebView(savedWebView: android.webkit.WebView) {}
        override fun refreshContent() {}
        override fun closeWebView(redirectRouteThatClosedWebView: String, shouldClearBackStack: Boolean) {}
        override fun closeActivity(isLogin: Boolean) {}
    }

    private val gson = Gson()

    @Test
    fun navigationBridgeDispatchesByEventAndTarget() {
        val handler = RecordingHandler()
        val bridge = NavigationBridge(handler, gson)

        bridge.postMessage("""{"event":"NAVIGATE","payload":{"to":"OTP_SETUP"}}""")
        bridge.postMessage("""{"event":"NAVIGATE","payload":{"to":"VC_MANAGE_DETAILS"}}""")
        bridge.postMessage("""{"event":"NAVIGATE","payload":{"to":"ELSEWHERE"}}""")
        bridge.postMessage("""{"event":"NAVIGATE"}""")
        bridge.postMessage("""{"event":"AUTH_LOGOUT"}""")

        assertEquals(
            listOf(
                "navigate(otp-setup)",
                "navigate(myaccount/managedetails)",
                "navigateDefault()",
                "setLoggedIn(false)"
            ),
            handler.calls
        )
    }

    @Test
    fun unparseableMessageIsTakenAsTheEventName() {
        val handler = RecordingHandler()

        NavigationBridge(handler, gson).postMessage("AUTH_LOGOUT")
        AuthErrorBridge(handler, gson).postMessage("AUTH_ERROR")
        AuthErrorBridge(handler, gson).postMessage("""{"event":"OTHER"}""")

        assertEquals(listOf("setLoggedIn(false)", "setLoggedIn(false)"), handler.calls)
    }

    @Test
    fun helpBridgesUseTheInjectedHelpUrl() {
        val handler = RecordingHandler()

        HelpNavigationBridge(handler, gson, "https://help.example/").postMessage("SHOW_HELP_SUPPORT")
        HelpRouteMessageHandler(handler, gson, "https://help.example/")
            .postMessage("""{"event":"SHOW_HELP_SUPPORT"}""")

        assertEquals(
            listOf("navigate(https://help.example/)", "handleNavigation(https://help.example/)"),
            handler.calls
        )
    }

    @Test
    fun loginErrorHandlersDifferOnlyInRetry() {
        val handler = RecordingHandler()

        LoginErrorHandler(handler, gson).postMessage("""{"event":"AUTH_ERROR"}""")
        LoginErrorRetryHandler(handler, gson).postMessage("AUTH_ERROR")

        assertEquals(listOf("handleLoginError(false)", "handleLoginError(true)"), handler.calls)
    }

    @Test
    fun pdfReportDownloadsOnlyWithUrl() {
        val handler = RecordingHandler()
        val bridge = PdfReportMessageHandler(handler, gson, "https://help.example/")

        bridge.postMessage("""{"event":"DOWNLOAD_PDF_REPORT","payload":{"url":"https://x.example/r.pdf"}}""")
        bridge.postMessage("""{"event":"DOWNLOAD_PDF_REPORT"}""")
        bridge.postMessage("""{"event":"SHOW_W2G_HISTORY"}""")

        assertEquals(
            listOf("downloadPdfReport(https://x.example/r.pdf)", "handleNavigation(myaccount/taxhistory)"),
            handler.calls
        )
    }

    @Test
    fun promotionMessagesReadPayloadFieldsAndFallBackToMainView() {
        val handler = RecordingHandler()
        val bridge = PromotionMessageHandler(handler, gson)

        bridge.postMessage("""{"event":"loadUrl","payload":{"page":"promotions/summer"}}""")
        bridge.postMessage("""{"event":"showExternalContent","payload":{"url":"https://x.example"}}""")
        bridge.postMessage("""{"event":"promotionIsReady"}""")
        bridge.postMessage("not json {")

        assertEquals(
            listOf("handleNavigation(promotions/summer)", "handleNavigation(https://x.example)", "goToMainView()"),
            handler.calls
        )
    }
}
