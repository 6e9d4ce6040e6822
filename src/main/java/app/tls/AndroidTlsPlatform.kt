/*
 * Sets up TLS for Android by choosing socket adapters once, at construction, and handing ALPN work
 * to them. The init block keeps only the adapters that report support, in a fixed order. Each TLS
 * call then goes to the first adapter that matches the socket. Certificate chain cleaning prefers
 * the platform's trust manager extensions and falls back to the base class.
 */
package app.tls

import adapters.AlpnSocketAdapter
import adapters.AlpnYoloSocketAdapter
import adapters.DeferredSocketAdapter
import adapters.ExtensionsChainCleaner
import adapters.PlatformSocketAdapter
import adapters.ReflectionSocketAdapter
import adapters.SocketAdapter
import android.annotation.SuppressLint
import android.net.http.X509TrustManagerExtensions
import android.os.Build
import android.security.NetworkSecurityPolicy
import certs.CertificateChainCleaner
import javax.net.ssl.SSLSocket
import javax.net.ssl.X509TrustManager
import okhttp3.Protocol

class AndroidTlsPlatform : TlsPlatform() {
    private val providers: List<SocketAdapter>

    init {
        // The platform adapter is a candidate only on Android at API 29 or later, while the three
        // deferred adapters are always candidates, in this order.
        val possibleProviders = listOfNotNull(
            if (TlsPlatform.isAndroid() && Build.VERSION.SDK_INT >= 29) PlatformSocketAdapter() else null,
            DeferredSocketAdapter(AlpnSocketAdapter.factory),
            DeferredSocketAdapter(AlpnYoloSocketAdapter.factory),
            DeferredSocketAdapter(ReflectionSocketAdapter.factory)
        )

        providers = possibleProviders.filter { it.isSupported() }
    }

    override fun buildCertificateChainCleaner(trustManager: X509TrustManager): CertificateChainCleaner {
        // The extensions constructor throws IllegalArgumentException for a trust manager it can't
        // wrap, and that case falls back to the inherited cleaner.
        val extensions = try {
            X509TrustManagerExtensions(trustManager)
        } catch (e: IllegalArgumentException) {
            null
        }
        return extensions?.let { ExtensionsChainCleaner(trustManager, it) }
            ?: super.buildCertificateChainCleaner(trustManager)
    }

    override fun configureTlsExtensions(
        sslSocket: SSLSocket,
        hostname: String?,
        protocols: List<Protocol>,
    ) {
        // When no adapter matches the socket, nothing is configured.
        providers.firstOrNull { it.matchesSocket(sslSocket) }?.configureTlsExtensions(sslSocket, hostname, protocols)
    }

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? =
        providers.firstOrNull { it.matchesSocket(sslSocket) }?.getSelectedProtocol(sslSocket)

    @SuppressLint("NewApi")
    override fun isCleartextTrafficPermitted2(hostname: String): Boolean =
        NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(hostname)

    companion object {
        @JvmField
        val isAndroidQOrLater: Boolean = TlsPlatform.isAndroid() && Build.VERSION.SDK_INT >= 29
    }
}
