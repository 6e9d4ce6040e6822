/*
 * Keeps one in-memory cookie list that serves as the OkHttp CookieJar for HTTP calls and feeds the
 * Android WebView CookieManager. Before each request, it pulls the WebView's cookies for the
 * default URL into the list, renews the tracker cookie from the StateProvider, and adds
 * verification and consent cookies, then returns the cookies matching the URL. Responses replace
 * same-domain, same-name entries and push matching cookies back to the WebView. Every public
 * method that changes the list is @Synchronized on this instance, and the private helpers that
 * change it are reached only from those methods.
 */
package net.melbetec

import android.webkit.CookieManager
import app.environment.EnvironmentProvider
import storage.StorageProvider
import logging.Logger
import network.config.StateProvider
import java.net.URL
import cookies.CookieManager2
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

class CookieJarImpl constructor(
    private val environmentProviderImpl: EnvironmentProvider,
    private val cookieManager: CookieManager,
    private val sharedStorageProvider: StorageProvider,
    private val networkUniqueTrackerProvider: StateProvider
) : CookieJar, CookieManager2 {

    private val cookies: MutableList<Cookie> = mutableListOf()
    private fun String.normalizeDomain(): String {
        var domain = this.replace(Regex("https?://"), "")
        domain = domain.replace(Regex("^m\\."), "")

        domain = domain.replace("www.", "")
            .replace("play.", "")

            if (domain.endsWith("/")) domain = domain.substring(0, domain.length - 1)
        return domain
    }


    @Synchronized
    override fun storeCookieString(url: String, cookieString: String) {
        // Splits a header-style string such as "a=1; b=x=y" at the first '=' of each part, so b
        // gets the value x=y. Parts without '=' or with a blank name are skipped, and each cookie
        // is built for the default URL's host.
        val list = cookieString.split(";").map { it.trim() }
        list.forEach {
            val split = it.split("=", limit = 2)
            val name = split.firstOrNull()?.trim()
            if (split.size > 1 && name != null) {
                val value = split[1]
                if (!name.isBlank()) {
                    val cookie = buildCookie(null, name, value)
                    // removeCookie drops every stored cookie with this name, on any domain, before
                    // appending the new one.
                    removeCookie(name, cookie)
                }
            }
        }
    }

    @Synchronized
    override fun loadCookiesForWebView(url: String) {
        Logger.log("ACME COOKIES : loadCookiesForWebView ${cookies.map { it.name }}")
        val httpUrl = url.toHttpUrlOrNull()
        // Consent cookies are added for the page URL and the stored environment URL before
        // copying. Only cookies matching the page URL reach the WebView, and none do when the URL
        // does not parse.
        addConsentCookies(httpUrl, sharedStorageProvider.getEnvironmentUrl().toHttpUrlOrNull())
        cookies.toList().forEach {
            if (httpUrl != null && it.matches(httpUrl))
                cookieManager.setCookie(url, it.toString())
        }
    }

    override fun getConsentCookieValue(cookieConsent: String): String {
        // The cookie is built only to read back its value and is never stored.
        return buildCookie(null, "CONSENTMGR", cookieConsent).value
    }

    @Synchronized
    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        Logger.log("ACME COOKIES : loadForRequest $url")
        // WebView cookies for the default URL are merged first, so values set by web pages reach
        // HTTP requests; each one replaces cookies of the same name.
        cookieManager.getCookie(environmentProviderImpl.getDefaultUrl())?.run {
            storeCookieString(environmentProviderImpl.getDefaultUrl(), this)
        }
        removeExpiredCookies(url)
        addCustomCookie(
            url = environmentProviderImpl.getDefaultUrl().toHttpUrlOrNull(),
            name = "sent-verification-email",
            value = "true"
        )
        addConsentCookies(url, sharedStorageProvider.getEnvironmentUrl().toHttpUrlOrNull())
        // OkHttp's matches checks domain, path and the secure flag against the request URL.
        return cookies.filter { it.matches(url) }
    }

    @Synchronized
    override fun clearCookies() {
        Logger.log("ACME COOKIES : clearCookies ${cookies.map { it.name }}")
        cookies.clear()
        // Both session and persistent WebView cookies are removed; with null callbacks nothing
        // waits for that asynchronous removal.
        cookieManager.removeSessionCookies(null)
        cookieManager.removeAllCookies(null)
    }

    @Synchronized
    override fun storeCookieStringThen(url: String, cookieString: String, callbackUponCompletion: () -> Unit) {
        storeCookieString(url, cookieString)
        // Runs after the list is updated, while this instance's lock is still held.
        callbackUponCompletion()
    }

    @Synchronized
    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        cookies.forEach { cookie ->
            val cookieDomain = cookie.domain.ifEmpty {
                environmentProviderImpl.getDefaultUrl().normalizeDomain()
            }
            // Existing cookies with the same name on the same normalized domain are dropped; for
            // example, a stored m.example.com cookie is replaced by one for example.com.
            this.cookies.filter {
                it.domain.normalizeDomain() == cookieDomain.normalizeDomain() && it.name == cookie.name
            }.forEach {
                this.cookies.remove(it)
            }
        }
        this.cookies.addAll(cookies)
        // Every stored cookie matching the response URL, not only the new ones, is pushed to the
        // WebView.
        this.cookies.toList().forEach {
            if (it.matches(url))
                cookieManager.setCookie(url.toString(), it.toString())
        }
        Logger.log("ACME COOKIES : saveFromResponse")
    }

    private fun addConsentCookies(url: HttpUrl?, baseUrl: HttpUrl?) {
        val cookieValue = sharedStorageProvider.getConsentCookie()
        // Nothing is added when no consent value is stored; otherwise CONSENTMGR is set for both
        // the given host and the environment host.
        if (cookieValue.isNotEmpty()) {
            addCustomCookie(name = "CONSENTMGR", value = cookieValue, url = url)
            addCustomCookie(name = "CONSENTMGR", value = cookieValue, url = baseUrl)
        }
    }

    /**
     * Replaces any same-name cookie whose domain, without a leading dot, normalizes to the url's
     * host, then appends one built for that host, or for the default host when url is null.
     */
    private fun addCustomCookie(
        expiresAt: Long? = null,
        name: String,
        value: String,
        url: HttpUrl? = null
    ) {
        cookies
            .filter {
                it.domain.normalizeDomain().removePrefix(".") == (url?.host.orEmpty().normalizeDomain()) &&
                        it.name == name
            }
            .forEach {
                cookies.remove(it)
            }
        cookies += buildCookie(expiresAt, name, value, url)
        Logger.log("ACME COOKIES : addCustomCookie")
    }

    private fun buildCookie(expiresAt: Long? = null, name: String, value: String, url: HttpUrl? = null): Cookie {
        // Without a url, the default URL is parsed with java.net.URL, which throws
        // MalformedURLException on an invalid string.
        val host = url?.host ?: URL(environmentProviderImpl.getDefaultUrl()).host
        return Cookie.Builder().apply {
            // domain() rather than hostOnlyDomain() makes the cookie match subdomains too; without
            // expiresAt it is a session cookie.
            domain(host)
            name(name)
            value(value)
            path("/")
            expiresAt?.let { expiresAt(it) }
        }.build()
    }

    private fun removeCookie(name: String, cookie: Cookie) {
        Logger.log("ACME COOKIES : removeCookie")
        val cookiesToRemove = cookies.toList().filter {
            it.name == name
        }
        cookies.removeAll(cookiesToRemove.toSet())
        cookies.add(cookie)
    }

    private fun removeExpiredCookies(url: HttpUrl?) {
        // The tracker's name, value and expiry come from the StateProvider's current state.
        val (name: String, value: String, expires: Long) = networkUniqueTrackerProvider.state

        val trackerCookie = cookies.firstOrNull { it.name == name }

        trackerCookie?.run {
            val timeNow = System.currentTimeMillis()

            // A stored tracker cookie is dropped once its expiry is now or past.
            if (expiresAt - timeNow <= 0) {
                cookies.remove(trackerCookie)
            }
        }
        Logger.log("ACME COOKIES : removeExpiredCookies")
        // The tracker cookie is then re-added with the provider's current value and expiry,
        // whether or not it had expired.
        addCustomCookie(expiresAt = expires, name = name, value = value, url = url)
    }
}
