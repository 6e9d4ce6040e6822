package app.webview.url

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UrlHandlerTest {

    @Test
    fun sameHostRootNeedsTheBaseHostAndAnEmptyOrRootPath() {
        assertTrue(UrlHandler.isSameHostRoot("https://www.site.example/", "https://www.site.example/casino"))
        assertTrue(UrlHandler.isSameHostRoot("https://www.site.example", "https://www.site.example/"))
        assertFalse(UrlHandler.isSameHostRoot("https://www.site.example/promotions", "https://www.site.example/"))
        assertFalse(UrlHandler.isSameHostRoot("https://other.example/", "https://www.site.example/"))
    }

    @Test
    fun malformedUrlIsNotTheSameHostRoot() {
        assertFalse(UrlHandler.isSameHostRoot("not a url", "https://www.site.example/"))
    }
}
