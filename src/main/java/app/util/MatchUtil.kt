package app.util

/**
 * The parameter type of WebCookies.getCookieManager; the method reads nothing from it.
 */
class MatchUtil
