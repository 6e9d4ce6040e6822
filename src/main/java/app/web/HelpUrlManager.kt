/*
 * Opens help and rule links from a WebView in an external viewer.
 */
package app.web

import android.content.Intent
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.google.android.gms.internal.measurement.q4_2
import com.google.android.gms.internal.measurement.t4_2
import java.util.Locale

class HelpUrlManager : ValueSupplier {

    override fun supply(): Any? = (q4_2.b.get() as t4_2).j()

    companion object {
        @JvmStatic
        fun handleHelpLink(view: WebView?, request: WebResourceRequest?): Boolean {
            if (request == null) return false
            view?.let { webView ->
                val url = request.url.toString()
                if (url.lowercase(Locale.ROOT).contains("help") ||
                    url.lowercase(Locale.ROOT).contains("rule")
                ) {
                    webView.context.startActivity(Intent(Intent.ACTION_VIEW, request.url))
                    return true
                }
            }
            return false
        }
    }
}
