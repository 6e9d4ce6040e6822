package urloverride

import app.webview.url.DefaultUrlHandlerImpl
import app.webview.url.MicroAppUrlHandlerImpl
import app.webview.url.UrlHandlers

/** The web view's URL handlers under the names the web view client provider and its DI give them. */
typealias UrlOverrideHandlerFactory = UrlHandlers

/** The handler of any page's links. */
typealias MicroAppUrlOverrideHandler = DefaultUrlHandlerImpl

/** The handler of a micro app's links. */
typealias ExternalUrlOverrideHandler = MicroAppUrlHandlerImpl
