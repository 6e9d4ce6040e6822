package help

import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class HelpUrlManagerTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val webView = WebView(app)

    private fun request(url: String) = Proxy.newProxyInstance(
        WebResourceRequest::class.java.classLoader, arrayOf(WebResourceRequest::class.java),
    ) { _, method, _ -> if (method.name == "getUrl") Uri.parse(url) else null } as WebResourceRequest

    @Test
    fun webPagesLoadInTheWebViewAndOtherLinksGoToTheirApp() {
        val manager = HelpUrlManager()

        assertFalse(manager.handleUrl(webView, request("https://help.example/faq")))
        assertNull(shadowOf(app).nextStartedActivity)

        assertTrue(manager.handleUrl(webView, request("mailto:support@example.com")))
        val started = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("mailto:support@example.com", started.dataString)
    }
}
