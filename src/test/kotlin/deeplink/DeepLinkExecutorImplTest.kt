package deeplink

import links.DeepLinkHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DeepLinkExecutorImplTest {
    private val calls = mutableListOf<String>()

    private fun handler(name: String, handles: Boolean) = object : DeepLinkHandler {
        override fun execute(deeplinkUrl: String): Boolean {
            calls += "$name:$deeplinkUrl"
            return handles
        }
    }

    @Test
    fun handlersRunInOrderUntilTheFirstThatTakesTheLink() {
        val executor = DeepLinkExecutorImpl(
            listOf(handler("casino", false), handler("sports", true), handler("promo", true))
        )
        assertTrue(executor.execute("app://sports/event/1"))
        assertEquals(listOf("casino:app://sports/event/1", "sports:app://sports/event/1"), calls)
    }

    @Test
    fun aLinkNoHandlerTakesIsNotHandled() {
        val executor = DeepLinkExecutorImpl(listOf(handler("casino", false), handler("sports", false)))
        assertFalse(executor.execute("app://unknown"))
        assertEquals(2, calls.size)
    }

    @Test
    fun aMissingLinkReachesNoHandler() {
        val executor = DeepLinkExecutorImpl(listOf(handler("casino", true)))
        assertFalse(executor.execute(null))
        assertTrue(calls.isEmpty())
    }
}
