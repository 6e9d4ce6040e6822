/*
 * Holds one environment's endpoint URLs, chat port, locale and optional bingo, venture, time zone
 * and game web view settings as a Serializable value with read-only fields. Equality, hashing and
 * text output are written by hand over the same fifteen fields. Two instances are equal exactly
 * when every field matches, and the hash uses the same fields, so equal instances hash alike in
 * hash-based collections.
 */
package com.velnedex.ballybet.features.configuration.model

import java.io.Serializable
import java.util.Locale

class Environment(
    @JvmField val name: String,
    @JvmField val websiteName: String,
    @JvmField val baseUrl: String,
    @JvmField val chatUrl: String,
    @JvmField val cdnUrl: String,
    @JvmField val chatPort: Int,
    @JvmField val paymentsUrl: String,
    @JvmField val helpUrl: String,
    @JvmField val locale: Locale,
    @JvmField val bingoUrl: String = "",
    @JvmField val bingoLoggedIn: String = "",
    @JvmField val bingoLoggedOut: String = "",
    @JvmField val ventureId: String = "",
    @JvmField val timeZone: String? = null,
    @JvmField val gameLaunchWebViewEnv: String = "",
) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Environment) return false

        if (name != other.name) return false
        if (websiteName != other.websiteName) return false
        if (baseUrl != other.baseUrl) return false
        if (chatUrl != other.chatUrl) return false
        if (cdnUrl != other.cdnUrl) return false
        if (chatPort != other.chatPort) return false
        if (paymentsUrl != other.paymentsUrl) return false
        if (helpUrl != other.helpUrl) return false
        if (locale != other.locale) return false
        if (bingoUrl != other.bingoUrl) return false
        if (bingoLoggedIn != other.bingoLoggedIn) return false
        if (bingoLoggedOut != other.bingoLoggedOut) return false
        if (ventureId != other.ventureId) return false
        // timeZone is nullable; != compares with equals and treats two nulls as equal.
        if (timeZone != other.timeZone) return false
        if (gameLaunchWebViewEnv != other.gameLaunchWebViewEnv) return false

        return true
    }

    override fun hashCode(): Int {
        // Each field is folded in as result = 31 * result + fieldHash, in the same order as
        // equals; Int overflow wraps silently.
        var result = name.hashCode()
        result = 31 * result + websiteName.hashCode()
        result = 31 * result + baseUrl.hashCode()
        result = 31 * result + chatUrl.hashCode()
        result = 31 * result + cdnUrl.hashCode()
        // The port's own value is the hash, so port 5222 adds 5222 to 31 times the running result.
        result = 31 * result + chatPort
        result = 31 * result + paymentsUrl.hashCode()
        result = 31 * result + helpUrl.hashCode()
        result = 31 * result + locale.hashCode()
        result = 31 * result + bingoUrl.hashCode()
        result = 31 * result + bingoLoggedIn.hashCode()
        result = 31 * result + bingoLoggedOut.hashCode()
        result = 31 * result + ventureId.hashCode()
        // A null timeZone contributes 0, the same as a time zone string whose hash is 0.
        result = 31 * result + (timeZone?.hashCode() ?: 0)
        result = 31 * result + gameLaunchWebViewEnv.hashCode()

        return result
    }

    override fun toString(): String {
        // Prints every field, URLs included, in declaration order.
        return "Environment(" +
                "name=$name, " +
                "websiteName=$websiteName, " +
                "baseUrl=$baseUrl, " +
                "chatUrl=$chatUrl, " +
                "cdnUrl=$cdnUrl, " +
                "chatPort=$chatPort, " +
                "paymentsUrl=$paymentsUrl, " +
                "helpUrl=$helpUrl, " +
                "locale=$locale, " +
                "bingoUrl=$bingoUrl, " +
                "bingoLoggedIn=$bingoLoggedIn, " +
                "bingoLoggedOut=$bingoLoggedOut, " +
                "ventureId=$ventureId, " +
                "timeZone=$timeZone, " +
                "gameLaunchWebViewEnv=$gameLaunchWebViewEnv)"
    }

}
