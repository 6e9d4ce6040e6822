package mfe

/**
 * Decides where a link followed inside a micro front end's web view goes; baseUrl is the micro
 * front end's own.
 */
interface UrlHandler {
    fun handleUrl(url: String, baseUrl: String)
}
