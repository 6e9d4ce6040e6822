package app.config.environment

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EnvironmentRegistryTest {
    private val registry = EnvironmentRegistry()

    @Test
    fun theEnvironmentIsChosenByWebsiteAndName() {
        val environment = registry.getEnvironment("rainbowrichescasino", "ppc1")
        assertEquals("ppc1", environment.name)
        assertEquals("https://payments.ppc1.pgt01.operator.example/", environment.paymentsUrl)
    }

    @Test
    fun anUnknownPairFallsBackToLive() {
        assertEquals("live", registry.getEnvironment("rainbowrichescasino", "nope").name)
        assertEquals("live", registry.getEnvironment("otherbrand", "ppc1").name)
    }
}
