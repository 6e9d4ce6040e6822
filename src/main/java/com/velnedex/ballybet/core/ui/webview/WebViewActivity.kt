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
import contextutils.registerReceiverCompat
import contextutils.showToast
import filedownload.FileDownloadCallback
import filedownload.FileDownloadManager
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
import webviewclient.WebViewClientProvider
import webviewstate.WebViewState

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

    private var closing: Boolean = false
    private var webView: WebView? = null

    private var cameraImageUri: Uri? = null

    private var pendingPermissionRequest: PermissionRequest? = null

    private var filePathCallback: ValueCallback<Array<Uri>>? = null

    private val dalnoRioReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            // A missing intent or extra falls back to 0 play time. The reminder is shown only when
            // the native session reminder is turned on.
            val totalPlayTime = intent?.getLongExtra("TOTAL_PLAY_TIME", 0) ?: 0L
            val acknowledgeUrl = intent?.getStringExtra("ACKNOWLEDGE_URL")
            if (viewModel.isNativeDalnoRioEnabled()) {
                viewModel.dalnoRioCoordinator.showReminder(
                    totalPlayTime,
                    context,
                    acknowledgeUrl,
                )
            }
        }
    }

    /**
     * The WebView's PermissionRequest waits here until the system dialog answers. It is then
     * granted in full or denied, and cleared either way.
     */
    private val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            pendingPermissionRequest?.let { request ->
                if (isGranted) {
                    request.grant(request.resources)
                } else {
                    request.deny()
                }
                // Only one request is held at a time. A second requestCameraPermission before an
                // answer replaces the first, which is never answered.
                pendingPermissionRequest = null
            }
        }
    /**
     * A null uri, meaning the user cancelled, is passed on as null rather than as an empty array.
     */
    private val mediaLauncher: ActivityResultLauncher<PickVisualMediaRequest> =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            filePathCallback?.onReceiveValue(uri?.let { arrayOf(it) })
            filePathCallback = null
        }
    /**
     * cameraImageUri is set in launchCameraCapture before this launcher starts, so it holds a
     * value whenever success is true.
     */
    private val cameraLauncher: ActivityResultLauncher<Uri> =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { success ->
            filePathCallback?.onReceiveValue(
                if (success) arrayOf(cameraImageUri!!) else null
            )
            filePathCallback = null
        }

    override fun onRegistrationEventReceived() {
        viewModel.setRegistrationEventReceived()
    }

    override fun showMessage(message: String, boldedPrefix: String?, onDismissOrAction: (() -> Unit)?) {
        viewModel.showSnackBar(
            message = message,
            boldedPrefix = boldedPrefix,
            onDismissOrAction = onDismissOrAction
        )
    }

    override fun setSavedWebView(savedWebView: WebView) {
        webView = savedWebView
    }

    override fun updateEmail(email: String) {
        viewModel.updateEmail(email)
    }

    override fun navigateToRoute(route: String, shouldShowBackButton: Boolean?) {
        viewModel.refreshQuickDeposit(route = route, shouldShowBackButton = shouldShowBackButton)
    }

    override fun refreshContent() {
        viewModel.keepAlive()
    }

    /**
     * The callback is kept until the picker returns, because the result reaches the launcher
     * callback and not this method.
     */
    override fun launchMediaPicker(filePathCallback: ValueCallback<Array<Uri>>?) {
        this.filePathCallback = filePathCallback
        mediaLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
    }

    override fun launchCameraCapture(filePathCallback: ValueCallback<Array<Uri>>?) {
        this.filePathCallback = filePathCallback
        // The timestamp in the name gives each capture its own file in filesDir. The FileProvider
        // authority must match the manifest entry for packageName plus ".provider".
        val photoFile = File(filesDir, "temp_img_${System.currentTimeMillis()}.jpg")
        val uri = FileProvider.getUriForFile(
            this,
            "$packageName.provider",
            photoFile
        )
        cameraImageUri = uri
        cameraLauncher.launch(uri!!)
    }

    override fun requestCameraPermission(permissionRequest: PermissionRequest?) {
        this.pendingPermissionRequest = permissionRequest
        permissionLauncher.launch(Manifest.permission.CAMERA)
    }

    override fun sendEventToWebView(message: String) {
        Logger.log("Event sent to WebView: $message")
        // The result of the script is ignored. Nothing is sent while no WebView has been saved
        // through setSavedWebView.
        webView?.evaluateJavascript(message) { }
    }

    override fun closeWebView(redirectRouteThatClosedWebView: String, shouldClearBackStack: Boolean) {
        launchInLifecycleScope {
            // The URL is read before tracking because the WebView may be gone once the activity
            // finishes.
            val navigationPath = webView?.url.orEmpty()
            eventTracker.emit(
                LoginFlowEvent.CloseWebViewEvent(navigationPath, redirectRouteThatClosedWebView),
                EventFlowType.WebViewClosedFlow.instance
            )
            // When the back stack is not cleared, only the tracking event is sent and the activity
            // stays open.
            if (shouldClearBackStack) {
                finish()
            }
        }
    }

    override fun onCookiesLoaded(currentUserId: String?) {
        viewModel.setCookiesLoadedForRegistration(currentUserId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Navigate back inside the web view unless the visited pages say the screen should close
        onBackPressedDispatcher.addCallback {
            val handled = if (webView != null) {
                val savedWebView = webView?.copyBackForwardList()
                // canGoBack is checked as well, because a list with nothing before the current
                // entry leaves nowhere to go back to.
                if (savedWebView != null && webView?.canGoBack() == true) {
                    val pathList = mutableListOf<String>()
                    // Only entries before currentIndex are collected, so the page now showing is
                    // excluded. With history [a, b, c] and c current, shouldCloseOnBack sees [a,
                    // b].
                    for (i in 0 until savedWebView.currentIndex) {
                        val url = savedWebView.getItemAtIndex(i).url
                        pathList.add(url)
                    }
                    // Going back inside the web view happens only when the URL check says the
                    // screen need not close; otherwise the activity closes.
                    !iurlUtils.shouldCloseOnBack(pathList)
                } else {
                    false
                }
            } else {
                false
            }
            if (handled) {
                webView?.goBack()
            } else {
                closeWebView()
            }
        }

        val sessionFilter = IntentFilter("ACTION_SHOW_SESSION_REMINDER_POPUP")
        // The last argument to registerReceiverCompat is false, so the receiver is registered as
        // not exported. It is never unregistered in onDestroy.
        registerReceiverCompat(dalnoRioReceiver, sessionFilter, false)
        // The activity finishes whichever way the kiosk option changes.
        listenForKioskOptionsUpdates(
            onKioskEnabled = {
                finish()
            },
            onKioskDisabled = {
                finish()
            },
            null
        )
        // Timeouts are collected from CREATED onward, so a timeout while the screen is in the
        // background still finishes the activity.
        repeatOnLifecycleState(Lifecycle.State.CREATED) {
            sessionTimeoutHandler.timeoutEvents.collect {
                sessionTimeoutHandler.onTimeout()
                finish()
            }
        }

        // A missing extra becomes an empty string, and the load still goes ahead with it.
        var webViewEvent = intent.extras?.getString("WEBVIEW_EVENT").orEmpty()

        val shouldShowCloseButton = intent.extras?.getBoolean("SHOW_CLOSE_BUTTON") ?: false
        Logger.log("WebViewDBG webViewEvent $webViewEvent ")
        // This block runs again on each return to STARTED, so loadWebView is called again and
        // setContent may run for every Loaded state.
        repeatOnLifecycleState(Lifecycle.State.STARTED) {
            val webViewData = webViewDataMapper.map()
            viewModel.loadWebView(
                baseUrl = webViewData.baseUrl,
                webViewEvent = WebViewEvent(webViewEvent),
                webViewEventHandler = this@WebViewActivity
            )
            viewModel.webViewState.collect { state ->
                if (state is WebViewState.Loaded) {
                    // The download receiver is registered on every Loaded state and unregistered
                    // only in onDestroy.
                    fileDownloadManagerImpl.registerDownloadCompleteReceiver(this@WebViewActivity)
                    setContent {
                        BallyTheme {
                            WebViewScreen(
                                viewModel,
                                webViewData,
                                state.url,
                                state.isPaymentsLobby,
                                state.microAppType,
                                state.paymentAction,
                                state.garriRioRoute,
                                state.eventHandler,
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
        // WebView.destroy is called after super.onDestroy. A WebView must not be used after it has
        // been destroyed.
        webView?.destroy()
        fileDownloadManagerImpl.unregisterDownloadCompleteReceiver()
    }

    override fun onNavigateToLoginFlow(route: String, callbacks: () -> Unit) {
        launchInLifecycleScope {
            eventTracker.emit(LoginFlowEvent.RouteEvent(route, false), EventFlowType.RouteEventFlow.instance)
            finish()
        }
    }

    override fun onClose() {
        viewModel.fetchBalance()
    }

    override fun showErrorMessage() {
        this@WebViewActivity.showToast(R.string.gpg_btm_sheet_details_msg)
    }

    override fun startDownload(url: String) {
        fileDownloadManagerImpl.download(url)
    }

    override fun closeActivity(isLogin: Boolean) {
        // The flag is set before finish so isClosing reports true while the activity is being torn
        // down.
        closing = true
        viewModel.closeNotifier.notifyClosed()
        if (isLogin) {
            viewModel.handleLoginClose()
        }
        finish()
    }

    override fun isClosing(): Boolean {
        return closing
    }

    override fun onPause() {
        super.onPause()
        // The value passed is isChangingConfigurations, so it is true on rotation and similar
        // restarts, despite what the variable's name says.
        val isActivityFinishing = isChangingConfigurations
        if (viewModel.isNativeDalnoRioEnabled()) {
            viewModel.dalnoRioCoordinator.onPause(isActivityFinishing)
        }
    }

    override fun onStart() {
        super.onStart()
        // The handler is attached again each time the activity starts.
        googlePayHandler.register(this)
    }

    override fun onResume() {
        super.onResume()
        if (viewModel.isNativeDalnoRioEnabled()) {
            viewModel.dalnoRioCoordinator.onResume()
        }
    }
}
