package app.storage2

import app.features.FeatureSet
import app.storage.MemoryStorage
import com.velnedex.ballybet.core.navigation.models.VerticalType
import com.velnedex.ballybet.corecontract.configuration.offline.CoreOfflineFeatures
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sdk.Sdk

@RunWith(RobolectricTestRunner::class)
class VerticalTypeProviderTest {

    private val storage = MemoryStorage()
    private val cache = MemoryStorage()

    private fun provider(noPromptSwitching: Boolean) = VerticalTypeProvider(
        storage,
        cache,
        Sdk(listOf(FeatureSet("core_offline", mapOf(CoreOfflineFeatures.NO_PROMPT_VERTICAL_SWITCHING to noPromptSwitching), false)))
    )

    @Test
    fun theVerticalIsKeptForTheSessionOnlyWhenSwitchingNeedsNoPrompt() {
        provider(noPromptSwitching = true).setVertical(VerticalType.SPORTS)
        assertEquals(VerticalType.SPORTS, provider(noPromptSwitching = true).getVertical())
        assertFalse(storage.contains("vertical"))

        provider(noPromptSwitching = false).setVertical(VerticalType.CASINO)
        assertEquals(VerticalType.CASINO, provider(noPromptSwitching = false).getVertical())
        assertEquals("CASINO", storage.get<String>("vertical"))
    }

    @Test
    fun anUnknownStoredValueReadsAsNoVertical() {
        storage.put("BINGO", "vertical")
        assertNull(provider(noPromptSwitching = false).getVertical())
    }
}
