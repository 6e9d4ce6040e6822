/*
 * Each factory call returns a new instance bound to the given WebViewEventHandler; nothing is
 * cached, and only the collaborators held here are shared between the instances.
 */
package app.webbridge

import app.config.ConfigRepository
import acquisition.AcquisitionTracker
import behavior.BehaviorTrackerHandler
import app.tracking.TrackingStorage
import com.google.gson.Gson as GsonParser
import help.HelpUrlProvider
import googlepay.GooglePayHandler
import com.velnedex.ballybet.webview.api.WebViewEventHandler

/**
 * Groups the shared collaborators needed to build the web bridges so they can be passed as one
 * object, and builds each bridge for the screen that hosts the web view.
 */
class WebBridgeDependencies(
    val gson: GsonParser,
    val helpUrlProvider: HelpUrlProvider,
    val acquisitionTracker: AcquisitionTracker,
    val trackingStorageManager: TrackingStorage,
    val behaviorTrackerHandler: BehaviorTrackerHandler,
    val configurationManager: ConfigRepository,
    val googlePayHandler: GooglePayHandler
) {
    /**
     * The navigation and auth-error bridges need only the handler and the shared Gson instance.
     */
    fun navigationBridge(handler: WebViewEventHandler) = NavigationBridge(handler, gson)

    fun authErrorBridge(handler: WebViewEventHandler) = AuthErrorBridge(handler, gson)

    fun loginErrorHandler(handler: WebViewEventHandler) = LoginErrorHandler(handler, gson)

    fun loginErrorRetryHandler(handler: WebViewEventHandler) = LoginErrorRetryHandler(handler, gson)

    fun promotionMessageHandler(handler: WebViewEventHandler) = PromotionMessageHandler(handler, gson)

    /**
     * helpUrl() is read on each call, so each bridge keeps the URL that was current when it was
     * built.
     */
    fun helpNavigationBridge(handler: WebViewEventHandler) =
        HelpNavigationBridge(handler, gson, helpUrlProvider.helpUrl())

    fun helpRouteMessageHandler(handler: WebViewEventHandler) =
        HelpRouteMessageHandler(handler, gson, helpUrlProvider.helpUrl())

    fun pdfReportMessageHandler(handler: WebViewEventHandler) =
        PdfReportMessageHandler(handler, gson, helpUrlProvider.helpUrl())

    /**
     * Passes configurationManager.currentStatus as the deposit-limit configuration, read once at
     * build time; this is the only factory that uses the trackers or the configuration.
     */
    fun trackingBridge(handler: WebViewEventHandler) = TrackingBridge(
        handler,
        gson,
        helpUrlProvider.helpUrl(),
        acquisitionTracker,
        trackingStorageManager,
        behaviorTrackerHandler,
        configurationManager.currentStatus
    )
}
