package app.flags

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.core.offline.coreOfflineConfig
import app.features.FeatureSet
import app.features2.FeatureFlags
import com.velnedex.ballybet.config.AppFeatures
import com.velnedex.ballybet.corecontract.BuildType
import com.velnedex.ballybet.corecontract.configuration.offline.CoreOfflineFeatures
import com.velnedex.ballybet.shared.contracts.main.logoprovider.ProductLogoColor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import preferences.VerticalTypeSource
import sdk.Sdk

@RunWith(RobolectricTestRunner::class)
class AppConfigurationImplTest {

    private val appSet = FeatureSet("app", FeatureFlags.DEFAULT_FEATURES, strictMode = false)
    private val offlineSet = FeatureSet("core_offline", coreOfflineConfig.features, strictMode = true)
    private val sdk = Sdk(listOf(appSet, offlineSet))

    private val configuration = AppConfigurationImpl(
        object : VerticalTypeSource {
            override fun setVertical(vertical: com.velnedex.ballybet.core.navigation.models.VerticalType) = Unit
            override fun getVertical(): com.velnedex.ballybet.core.navigation.models.VerticalType? = null
        },
        ApplicationProvider.getApplicationContext<Context>(),
        sdk,
    )

    @Test
    fun featureGettersReadTheAppSetsCurrentValues() {
        // Offline defaults: casino and sports tab off, vertical prompt not suppressed.
        assertFalse(configuration.isCasinoEnabled)
        assertFalse(configuration.isSportsTabEnabled)
        assertFalse(configuration.isVerticalSwitchPromptSuppressed)

        // Values set later (remote configuration or a local switch) are read on the next call.
        sdk.setFeatureEnabled(appSet, AppFeatures.CASINO, true)
        sdk.setFeatureEnabled(offlineSet, CoreOfflineFeatures.NO_PROMPT_VERTICAL_SWITCHING, true)
        assertTrue(configuration.isCasinoEnabled)
        assertTrue(configuration.isVerticalSwitchPromptSuppressed)
        assertFalse(configuration.hasVerticalPreference())
    }

    @Test
    fun thisDebugBuildAndLogoFollowTheBrandColour() {
        assertEquals(BuildType.DEBUG, configuration.getBuildType())
        assertEquals("logo_black", configuration.getLogoName())
        assertEquals("BallyBet logo, white", configuration.getLogoDescription(ProductLogoColor.WHITE))
        assertEquals("BallyBet logo, black", configuration.getLogoDescription(ProductLogoColor.RED))
        assertEquals("BallyBet logo, black", configuration.getLogoDescription(null))
    }
}
