/*
 * Holds the default and micro app link handlers together.
 */
package app.webview.url

class UrlHandlers(
    @JvmField val defaultHandler: DefaultUrlHandlerImpl,
    @JvmField val microAppHandler: MicroAppUrlHandlerImpl,
)
