/*
 * Hosts a page in a WebView and connects it to the app. As WebViewEventHandler, it forwards the
 * page's callbacks to WebViewViewModel, to the login event flow, or to Android result launchers,
 * and it sends messages back to the page as JavaScript. onCreate sets up back handling, a
 * session-reminder receiver, and kiosk and timeout listeners. While the activity is started, it
 * asks the view model to load the configured base URL and shows the Compose screen once the state
 * becomes Initialised. The WebView is not created here: it arrives through setSavedWebView, so it
 * is null until then and each use checks for that.
 */
package com.velnedex.ballybet.core.ui.webview

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.webkit.CookieManager
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebView
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.FileProvider
import androidx.lifecycle.Lifecycle
import com.velnedex.ballybet.R
import com.velnedex.ballybet.core.ui.webview.viewmodel.WebViewViewModel
import com.velnedex.ballybet.features.utils.extensions.launchInLifecycleScope
import com.velnedex.ballybet.features.utils.extensions.repeatOnLifecycleState
import com.velnedex.ballybet.webview.api.WebViewEventHandler
import com.velnedex.ballybet.webview.model.WebViewEvent
import com.velnedex.compose.theme.BallyTheme
import app.android.registerReceiverCompat
import app.android.showToast
import app.filedownloader.FileDownloadCallback
import app.filedownloader.FileDownloadManager
import googlepay.GooglePayHandler
import headers.HeadersProvider
import java.io.File
import javax.inject.Inject
import logging.Logger
import app.login.event.EventFlowType
import app.login.event.LoginFlowEvent
import urlutils.UrlUtils
import webviewbase.WebViewBaseActivity
import app.webview.callback.WebViewDataMapper
import webview2.WebViewClientProvider
import app.microapp.MicroAppState as WebViewState

class WebViewActivity : WebViewBaseActivity(), WebViewEventHandler, FileDownloadCallback {

    private val viewModel: WebViewViewModel by viewModels()

    @Inject
    lateinit var webViewClientProvider: WebViewClientProvider

    @Inject
    lateinit var headersProvider: HeadersProvider

    @Inject
    lateinit var cookieManager: CookieManager

    @Inject
    lateinit var webViewDataMapper: WebViewDataMapper

    @Inject
    lateinit var fileDownloadManagerImpl: FileDownloadManager

    @Inject
    lateinit var iurlUtils: UrlUtils

    @Inject
    lateinit var googlePayHandler: GooglePayHandler

    /**
     * Set to true only in closeActivity and never reset; isNativeOverlayOpened reports it.
     */
    private var closing: Boolean = false
    private var webView: WebView? = null

    private var cameraImageUri: Uri? = null

    private var pendingPermissionRequest: PermissionRequest? = null

    private var filePathCallback: ValueCallback<Array<Uri>>? = null

    /**
     * Registered in onCreate for the session reminder action. A missing play-time extra becomes 0
     * and a missing acknowledge URL stays null. Nothing is passed on unless the view model reports
     * native dalnoRio as enabled.
     */
    private val dalnoRioReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            val totalPlayTime = intent?.getLongExtra("TOTAL_PLAY_TIME", 0) ?: 0L
            val acknowledgeUrl = intent?.getStringExtra("ACKNOWLEDGE_URL")
            if (viewModel.isNativeDalnoRioEnabled()) {
                viewModel.dalnoRioCoordinator.onDalnoRioTriggered(
                    totalPlayTime,
                    context,
                    acknowledgeUrl,
                )
            }
        }
    }

    /**
     * Answers the web permission request stored by onPermissionRequest. If camera permission is
     * granted, every resource the page asked for is granted; otherwise the whole request is
     * denied. The field is then cleared, and a result that arrives with no stored request is
     * ignored.
     */
    private val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            pendingPermissionRequest?.let { request ->
                if (isGranted) {
                    request.grant(request.resources)
                } else {
                    request.deny()
                }
                pendingPermissionRequest = null
            }
        }
    /**
     * A cancelled pick gives a null uri, which reaches the page's callback as null rather than as
     * an empty array.
     */
    private val mediaLauncher: ActivityResultLauncher<PickVisualMediaRequest> =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            filePathCallback?.onReceiveValue(uri?.let { arrayOf(it) })
            // Clearing the field stops a later result from reaching a callback that was already
            // answered.
            filePathCallback = null
        }
    /**
     * On success, cameraImageUri was set by onOpenFileChooser just before the launch. A failed or
     * cancelled capture answers the callback with null.
     */
    private val cameraLauncher: ActivityResultLauncher<Uri> =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { success ->
            filePathCallback?.onReceiveValue(
                if (success) arrayOf(cameraImageUri!!) else null
            )
            filePathCallback = null
        }

    override fun onRegistered() {
        viewModel.trackRegistrationSuccess()
    }

    override fun showSnackBar(message: String, boldedPrefix: String?, onDismissOrAction: (() -> Unit)?) {
        viewModel.showSnackBar(
            message = message,
            buttonTitle = boldedPrefix,
            action = onDismissOrAction
        )
    }

    override fun setSavedWebView(savedWebView: WebView) {
        webView = savedWebView
    }

    override fun sendEmail(email: String) {
        viewModel.updateEmail(email)
    }

    override fun notifyDeposit(route: String, shouldShowBackButton: Boolean?) {
        viewModel.refreshQuickDeposit(route = route, isDeposit = shouldShowBackButton)
    }

    override fun refreshContent() {
        viewModel.keepAlive()
    }

    /**
     * Replaces any earlier callback without answering it, so only the latest chooser request gets
     * a result.
     */
    override fun onShowFileChooser(filePathCallback: ValueCallback<Array<Uri>>?) {
        this.filePathCallback = filePathCallback
        mediaLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
    }

    override fun onOpenFileChooser(filePathCallback: ValueCallback<Array<Uri>>?) {
        this.filePathCallback = filePathCallback
        // The photo target sits in the app's internal files directory, named by the current
        // millisecond. FileProvider serves it under the authority "<package>.provider", which must
        // match a provider declared in the manifest or getUriForFile throws.
        val photoFile = File(filesDir, "temp_img_${System.currentTimeMillis()}.jpg")
        val uri = FileProvider.getUriForFile(
            this,
            "$packageName.provider",
            photoFile
        )
        cameraImageUri = uri
        cameraLauncher.launch(uri!!)
    }

    /**
     * Only the CAMERA permission is asked for, whatever the page requested. The launcher result
     * then grants or denies the page's full resource list.
     */
    override fun onPermissionRequest(permissionRequest: PermissionRequest?) {
        this.pendingPermissionRequest = permissionRequest
        permissionLauncher.launch(Manifest.permission.CAMERA)
    }

    /**
     * The message is run as JavaScript in the page and its result is discarded. If no WebView has
     * been saved yet, the message is logged and then dropped.
     */
    override fun handleMessage(message: String) {
        Logger.log("Event sent to WebView: $message")
        webView?.evaluateJavascript(message) { }
    }

    /**
     * Emits the closed event with the current page URL, or an empty string when there is no
     * WebView, together with the route that caused the close. The activity finishes only when
     * shouldClearBackStack is true.
     */
    override fun closeWebView(redirectRouteThatClosedWebView: String, shouldClearBackStack: Boolean) {
        launchInLifecycleScope {
            val navigationPath = webView?.url.orEmpty()
            eventHandler.emit(
                LoginFlowEvent.WebViewClosedEvent(navigationPath, redirectRouteThatClosedWebView),
                EventFlowType.WebViewClosedFlow.instance
            )
            if (shouldClearBackStack) {
                finish()
            }
        }
    }

    override fun onMemberId(currentUserId: String?) {
        viewModel.memberId = currentUserId.orEmpty()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Navigate back inside the web view unless the visited pages say the screen should close
        onBackPressedDispatcher.addCallback {
            // Collects the URLs of the history entries before the current one. For example, with
            // currentIndex 2 the loop reads entries 0 and 1. When the URL util reports true for
            // that list, back closes the screen instead of stepping back.
            val handled = if (webView != null) {
                val savedWebView = webView?.copyBackForwardList()
                if (savedWebView != null && webView?.canGoBack() == true) {
                    val pathList = mutableListOf<String>()
                    for (i in 0 until savedWebView.currentIndex) {
                        val url = savedWebView.getItemAtIndex(i).url
                        pathList.add(url)
                    }
                    !iurlUtils.hasSameUrlIgnoringFragments(ArrayList(pathList))
                } else {
                    false
                }
            } else {
                false
            }
            if (handled) {
                webView?.goBack()
            } else {
                // Covers a missing WebView, an empty history and the util's verdict alike, through
                // the no-argument closeWebView.
                closeWebView()
            }
        }

        val sessionFilter = IntentFilter("ACTION_SHOW_SESSION_REMINDER_POPUP")
        registerReceiverCompat(dalnoRioReceiver, sessionFilter, false)
        // Turning kiosk mode on and turning it off both end this screen.
        listenForKioskOptionsUpdates(
            onKioskEnabled = {
                finish()
            },
            onKioskDisabled = {
                finish()
            },
            null
        )
        // Runs from CREATED onward, so a timeout event shows its notice and finishes the activity
        // even while it is in the background.
        repeatOnLifecycleState(Lifecycle.State.CREATED) {
            onTimeOutProvider.events.collect {
                onTimeOutProvider.show()
                finish()
            }
        }

        // A missing extra becomes an empty event string.
        var webViewEvent = intent.extras?.getString("WEBVIEW_EVENT").orEmpty()

        // A missing extra means the close button is hidden.
        val shouldShowCloseButton = intent.extras?.getBoolean("SHOW_CLOSE_BUTTON") ?: false
        Logger.log("WebViewDBG webViewEvent $webViewEvent ")
        // This block restarts each time the activity returns to STARTED, so the config is re-read
        // and loadWebView runs again on every start.
        repeatOnLifecycleState(Lifecycle.State.STARTED) {
            val webViewData = webViewDataMapper.getMicroAppConfig()
            viewModel.loadWebView(
                baseUrl = webViewData.baseUrl,
                webViewEvent = WebViewEvent(webViewEvent),
                webViewEventHandler = this@WebViewActivity
            )
            viewModel.webViewState.collect { state ->
                if (state is WebViewState.Initialised) {
                    // Runs for every Initialised emission, so the download receiver registration
                    // and setContent both repeat if the state is emitted again.
                    fileDownloadManagerImpl.registerFileDownloadBroadcastReceiver(this@WebViewActivity)
                    setContent {
                        BallyTheme {
                            WebViewScreen(
                                viewModel,
                                webViewData,
                                state.fullUrl,
                                state.shouldShowMultipleWindows,
                                state.microAppType,
                                state.microAppAction,
                                state.microAppPath,
                                state.microAppEventHandler,
                                webViewClientProvider,
                                this@WebViewActivity,
                                headersProvider,
                                cookieManager,
                                this@WebViewActivity,
                                fileDownloadManagerImpl,
                                shouldShowCloseButton
                            )
                        }
                    }
                } else if (state is WebViewState.Closed) {
                    finish()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The saved WebView is destroyed after the base class teardown, and the download receiver
        // registered on Initialised is released.
        webView?.destroy()
        fileDownloadManagerImpl.unregisterDownloadCompleteReceiver()
    }

    override fun navigate(route: String, callbacks: () -> Unit) {
        launchInLifecycleScope {
            // The route is handed to the login event flow, and this activity finishes so the app
            // can show that route.
            eventHandler.emit(LoginFlowEvent.RouteEvent(route, false), EventFlowType.RouteEventFlow.instance)
            finish()
        }
    }

    override fun refreshBalance() {
        viewModel.fetchBalance()
    }

    override fun onDownloadFailed() {
        // Called by the download manager through FileDownloadCallback.
        this@WebViewActivity.showToast(R.string.gpg_btm_sheet_details_msg)
    }

    override fun downloadPdfReport(url: String) {
        fileDownloadManagerImpl.downloadFileViaUrl(url)
    }

    /**
     * Marks the screen as closing before the view model is told, and the login-specific close runs
     * only for login flows, all before finish.
     */
    override fun closeActivity(isLogin: Boolean) {
        closing = true
        viewModel.notifyClosed()
        if (isLogin) {
            viewModel.handleLoginClose()
        }
        finish()
    }

    override fun isNativeOverlayOpened(): Boolean {
        return closing
    }

    override fun onPause() {
        super.onPause()
        // Passes whether the pause is caused by a configuration change.
        val isActivityFinishing = isChangingConfigurations
        if (viewModel.isNativeDalnoRioEnabled()) {
            viewModel.dalnoRioCoordinator.onActivityDestroy(isActivityFinishing)
        }
    }

    override fun onStart() {
        super.onStart()
        // Registers with the Google Pay handler on each start.
        googlePayHandler.register(this)
    }

    override fun onResume() {
        super.onResume()
        if (viewModel.isNativeDalnoRioEnabled()) {
            viewModel.dalnoRioCoordinator.onResume()
        }
    }

    /** A page's navigation is the app's. */
    override fun handleNavigation(route: String) {
        navigate(route)
    }

    /** A navigation the app does not know goes back to the app's main view. */
    override fun navigateDefault() {
        goToMainView()
    }

    /** The page is done: the web view closes and the app's screen underneath shows. */
    override fun goToMainView() {
        closeActivity(false)
    }

    /** The page ended the session: the player is logged out. */
    override fun setLoggedIn(isLoggedIn: Boolean) {
        if (!isLoggedIn) {
            viewModel.logout()
        }
    }

    /** A login error: retried by reloading the page, or the login closes. */
    override fun handleLoginError(shouldRetry: Boolean) {
        if (shouldRetry) {
            webView?.reload()
        } else {
            closeActivity(true)
        }
    }

    /**
     * Only logs the route; the back-button flag is not used.
     */
    override fun setCurrentRoute(route: String, shouldShowBackButton: Boolean) {
        Logger.log("WebViewDBG current route $route")
    }

    /** The onboarding reached its getting-started step: the registration is done. */
    override fun onEvent() {
        onRegistered()
    }
}
