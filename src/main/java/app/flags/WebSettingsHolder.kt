/*
 * Holds one Android WebSettings instance, exposed read-only as webSettings.
 */
package app.flags

import android.webkit.WebSettings

internal class WebSettingsHolder(
    val webSettings: WebSettings,
) {
}
