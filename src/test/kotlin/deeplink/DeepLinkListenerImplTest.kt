package deeplink

import com.appsflyer.deeplink.DeepLink
import com.appsflyer.deeplink.DeepLinkResult
import links.DeepLinkExecutor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DeepLinkListenerImplTest {
    private val executed = mutableListOf<String?>()
    private val listener = DeepLinkListenerImpl(object : DeepLinkExecutor {
        override fun execute(deeplinkUrl: String?): Boolean {
            executed += deeplinkUrl
            return false
        }
    })

    private fun result(status: DeepLinkResult.Status, error: String? = null) =
        DeepLinkResult(status, DeepLink("app://casino/game/7", "winter", false), error)

    @Test
    fun onlyAFoundLinkIsPassedToTheExecutor() {
        listener.onDeepLinking(result(DeepLinkResult.Status.NOT_FOUND))
        listener.onDeepLinking(result(DeepLinkResult.Status.ERROR, "timeout"))
        assertEquals(emptyList<String?>(), executed)

        listener.onDeepLinking(result(DeepLinkResult.Status.FOUND))
        assertEquals(listOf<String?>("app://casino/game/7"), executed)
    }
}
