/*
 * Renders an HTML help body in an Android WebView inside Compose. A raw HTML template is read
 * whole, its placeholders get the content, font URL and white text colour (#ffffff), and the
 * result loads against rtlBaseUrl. The WebView is kept in remembered state so the disposal effect
 * can pass it to WebViewReleaser.
 */
package com.velnedex.ballybet.casino.gameinfo.presentation.screens

import android.graphics.Color
import android.webkit.WebView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import com.velnedex.ballybet.R as HelpModR
import app.help.HelpWebViewClient
import app.webview.WebViewReleaser
import java.io.InputStreamReader
import java.util.Scanner

@Composable
fun ContentWebViewComponent(content: String, helpWebViewClient: HelpWebViewClient, rtlBaseUrl: String, fontSourcePath: String?) {
    val webView = remember {
        mutableStateOf<WebView?>(null)
    }

    val context = LocalContext.current
    val fontSrcUrl = "$rtlBaseUrl$fontSourcePath"
    val stream = context.resources.openRawResource(HelpModR.raw.gsys_indep_webview)
    val reader = InputStreamReader(stream)
    // The "\A" delimiter matches only input start, so next() returns the whole resource; an empty
    // resource makes next() throw.
    val scannedHtml = Scanner(stream).useDelimiter("\\A").next()
    reader.close()

    // Fill the HTML template's placeholders with the content, font source and text color.
    val htmlWithContent = scannedHtml.replace("{CONTENT}", content)
        .replace("{FONT_SRC}", fontSrcUrl)
        .replace("{COLOR}", "#${Integer.toHexString(Color.WHITE).substring(2)}")

    val mWebViewClient = helpWebViewClient

    // The factory runs once, so later content changes don't reload the page.
    AndroidView(factory = { context2 ->
        WebView(context2).apply {
            this.webViewClient = mWebViewClient
            // A transparent background lets the Compose parent's background show through.
            setBackgroundColor(Color.TRANSPARENT)

            loadDataWithBaseURL(rtlBaseUrl, htmlWithContent, "text/html", "UTF-8", null)
            webView.value = this
        }
    })


    // The Unit key sets this up once per entry into composition.
    DisposableEffect(Unit) {
        WebViewReleaser(webView)
    }
}
