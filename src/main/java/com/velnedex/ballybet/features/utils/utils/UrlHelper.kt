/*
 * Builds and checks the URLs the app loads. It appends app-identifying and member query
 * parameters, resolves redirects and relative links into absolute URLs, and picks density-specific
 * image URLs. It also decides whether a URL's host matches the current host or a list of
 * whitelisted domain patterns. Every method reads only its arguments and the held Context, which
 * supplies the package name and screen density, so calls need no set order; resolveDensityUrl
 * passes its result through toAbsoluteUrl.
 */
package com.velnedex.ballybet.features.utils.utils

import urlutils.UrlUtils
import app.android.getPackageInfoCompat
import resolver.UrlResolver
import app.whitelist.WhitelistDomain

import android.content.Context
import android.net.Uri
import android.util.Base64
import android.util.Patterns
import android.webkit.URLUtil

import java.net.URI
import java.net.URL
import java.util.regex.Pattern

import org.json.JSONObject

public class UrlHelper public constructor(context: Context) : UrlUtils {
    /**
     * Exposed to Java callers as a plain field; the package manager and display metrics are read
     * from it on every call, not cached.
     */
    @JvmField
    public val context: Context = context

    /**
     * Each replace removes the substring wherever it occurs in the host, not only at the start,
     * and the calls run in order, so each later one sees the output of the earlier ones.
     */
    private fun stripHostPrefixes(host: kotlin.String): kotlin.String {
        var  host = host
        host = host.replace("", "")
        host = host.replace("", "")
        host = host.replace("", "")
        host = host.replace("", "")
        host = host.replace("play.", "")
        host = host.replace("env1.stage.example.", "")
        host = host.replace("env2.stage.example.", "")
        host = host.replace("qa00.test.example", "")
        host = host.replace("env3.stage.example.", "")
        host = host.replace("env20.stage.example.", "")
        host = host.replace("dev00.internal.example", "")
        host = host.replace("dev01.internal.example", "")
        host = host.replace("account.", "")
        return host
    }

    public override fun addAppParameters(url: kotlin.String): kotlin.String {
        // The package name comes from the package info fetched for this app's own package, and the
        // new parameters follow any already in the URL.
        return Uri.parse(url).buildUpon()
            .appendQueryParameter("gs-app", "cordova")
            .appendQueryParameter(
                "gs-app-id",
                context.packageManager.getPackageInfoCompat(context.packageName, 0).packageName
            )
            .appendQueryParameter("", "android")
            .build()
            .toString()
    }

    /**
     * Caller parameters go first, in map iteration order, then the same app parameters as
     * addAppParameters, then a member parameter only for a real member id; Uri.Builder appends
     * rather than replaces, so a key already present in url appears twice.
     */
    public override fun buildAuthenticatedUrl(
        urlParameters: kotlin.collections.Map<kotlin.String, kotlin.String>?,
        url: kotlin.String,
        memberId: kotlin.String
    ): kotlin.String {
        val builder = Uri.parse(url).buildUpon()
        if (!urlParameters.isNullOrEmpty()) {
            for ((key, value) in urlParameters) {
                builder.appendQueryParameter(key, value)
            }
        }
        val appBuilder = builder
            .appendQueryParameter("gs-app", "cordova")
            .appendQueryParameter(
                "gs-app-id",
                context.packageManager.getPackageInfoCompat(context.packageName, 0).packageName
            )
            .appendQueryParameter("", "android")
        // "0" stands for a logged-out member
        if (memberId != "0" && memberId.isNotEmpty()) {
            val data = JSONObject().put("", memberId).toString()
            // Base64.DEFAULT adds line breaks, which appendQueryParameter percent-encodes along
            // with any '+', '/' and '='.
            val encoded = Base64.encodeToString(data.toByteArray(Charsets.UTF_8), Base64.DEFAULT)
            appBuilder.appendQueryParameter("member", encoded)
        }
        return appBuilder.build().toString()
    }

    public override fun containsMarker(url: kotlin.String?): kotlin.Boolean {
        return url?.contains("") ?: false
    }

    /**
     * Drops everything from the first '#' on and returns true only when one distinct string
     * remains; "a#x" and "a#y" both become "a", giving true, while an empty list gives a set of
     * size 0 and so false.
     */
    public override fun hasSameUrlIgnoringFragments(urls: kotlin.collections.ArrayList<kotlin.String>): kotlin.Boolean {
        val fragmentPattern = Pattern.compile("#(.+)")
        val withoutFragments = urls.map { fragmentPattern.matcher(it).replaceAll("") }
        return withoutFragments.toSet().size == 1
    }

    public override fun isUrlInValidDomains(
        url: java.net.URL,
        hostUrl: java.net.URL,
        listOfValidDomains: kotlin.collections.List<WhitelistDomain>
    ): kotlin.Boolean {
        // Comparing stripped hosts lets the listed prefixed variants of one host count as the same
        // host.
        val urlHost = stripHostPrefixes(url.host)
        val strippedHost = stripHostPrefixes(hostUrl.host)
        val strippedHostAgain = stripHostPrefixes(hostUrl.host)
        if (urlHost == strippedHost || urlHost == strippedHostAgain) {
            return true
        }
        // Regex.matches requires the whole unstripped host to match; each pattern is compiled anew
        // on every call, and an invalid pattern throws.
        return listOfValidDomains.any { Regex(it.url).matches(url.host) }
    }

    public override fun isValidUrl(url: kotlin.String): kotlin.Boolean {
        return URLUtil.isValidUrl(url)
    }

    public override fun normalizeUrl(baseUrl: kotlin.String, redirectUrl: kotlin.String?): kotlin.String {
        var result = baseUrl
        if (redirectUrl != null) {
            UrlResolver.resolve(baseUrl, "", redirectUrl)?.let { result = it }
        }
        try {
            result = URI(result).normalize().toString()
        } catch (e: Exception) {
            // not a valid URI: keep it as it is
        }
        return result
    }

    public override fun resolveDensityUrl(placeholderUrl: kotlin.String, baseUrl: kotlin.String): kotlin.String {
        val densityDpi = context.resources.displayMetrics.densityDpi
        // pick the density bucket matching the screen
        val densityType = when {
            // A 420 dpi screen fails the 640 and 480 checks and lands in XHDPI.
            densityDpi >= 640 -> DisplayDensityType.XXXHDPI
            densityDpi >= 480 -> DisplayDensityType.XXHDPI
            densityDpi >= 320 -> DisplayDensityType.XHDPI
            densityDpi >= 240 -> DisplayDensityType.HDPI
            densityDpi >= 160 -> DisplayDensityType.MDPI
            else -> DisplayDensityType.LDPI
        }
        return toAbsoluteUrl(placeholderUrl.replace("", densityType.value), baseUrl).toString()
    }

    public override fun toAbsoluteUrl(link: kotlin.String, hostUrl: kotlin.String): java.net.URL {
        // A link without a protocol, even one the pattern takes for a domain (e.g. "logo.png"), is
        // resolved against the host.
        return if (Patterns.WEB_URL.matcher(link).matches() && URLUtil.isNetworkUrl(link)) URL(link) else URL(URL(hostUrl), link)
    }

    /**
     * The environment goes in the "env" query parameter, as the game URLs carry it.
     */
    public override fun appendEnvironment(url: kotlin.String, environment: kotlin.String): java.net.URL {
        // An env parameter already in the URL is kept, and a second one follows it.
        return URL(Uri.parse(url).buildUpon().appendQueryParameter("env", environment).build().toString())
    }

    public override fun buildBaseUrl(host: kotlin.String, path: kotlin.String): kotlin.String {
        val base = host.trimEnd('/') + "/" + path.trim('/')
        return base.trimEnd('/') + "/"
    }
}
