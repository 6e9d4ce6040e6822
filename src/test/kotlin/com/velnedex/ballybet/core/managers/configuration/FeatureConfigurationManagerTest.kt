package com.velnedex.ballybet.core.managers.configuration

import app.config2.FeatureConfigurationResponse
import app.config2.FeatureResponse
import app.config2.ModuleResponse
import app.features.FeatureSet
import app.features.isFeatureEnabled
import app.storage.MemoryStorage
import com.velnedex.ballybet.config.AppFeatures
import com.velnedex.ballybet.corecontract.configuration.CoreFeatures
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sdk.Sdk

@RunWith(RobolectricTestRunner::class)
class FeatureConfigurationManagerTest {
    private fun coreSet(strict: Boolean = false) = FeatureSet(
        "core",
        mapOf(CoreFeatures.OTP to false, CoreFeatures.SESSION_LIMIT_FORCED_LOGOUT to true),
        strict
    )

    private fun response(vararg modules: ModuleResponse) = FeatureConfigurationResponse(arrayListOf(*modules))

    private fun module(key: String, vararg features: FeatureResponse) = ModuleResponse(key, arrayListOf(*features))

    @Test
    fun remoteValuesReplaceOfflineDefaultsAndUnmatchedFeaturesKeepThem() {
        val core = coreSet()
        val app = FeatureSet("app", mapOf(AppFeatures.CASINO to true), false)
        val manager = FeatureConfigurationManager(Sdk(listOf(core, app)), MemoryStorage())

        manager.consumeState(response(module("core", FeatureResponse("otp", "true"), FeatureResponse("unknown", "false"))))

        assertTrue(core.isFeatureEnabled(CoreFeatures.OTP))
        assertTrue(core.isFeatureEnabled(CoreFeatures.SESSION_LIMIT_FORCED_LOGOUT))
        // A set without a module in the response is left as it is.
        assertTrue(app.isFeatureEnabled(AppFeatures.CASINO))
    }

    @Test
    fun aRemoteValueIsInvertedInTheStatesListedAsItsExceptions() {
        val inState = coreSet()
        FeatureConfigurationManager(Sdk(listOf(inState)), MemoryStorage("geo_state_selected" to "nj"))
            .consumeState(response(module("core", FeatureResponse("otp", "true", arrayListOf("nj")))))
        assertFalse(inState.isFeatureEnabled(CoreFeatures.OTP))

        val elsewhere = coreSet()
        FeatureConfigurationManager(Sdk(listOf(elsewhere)), MemoryStorage("geo_state_selected" to "pa"))
            .consumeState(response(module("core", FeatureResponse("otp", "true", arrayListOf("nj")))))
        assertTrue(elsewhere.isFeatureEnabled(CoreFeatures.OTP))
    }

    @Test
    fun aLocalSwitchWinsOverTheRemoteValue() {
        val core = coreSet()
        val storage = MemoryStorage("local_feature_switching" to mapOf("OTP" to false, "SESSION_LIMIT_FORCED_LOGOUT" to false))
        FeatureConfigurationManager(Sdk(listOf(core)), storage)
            .consumeState(response(module("core", FeatureResponse("otp", "true"))))
        assertFalse(core.isFeatureEnabled(CoreFeatures.OTP))
        assertFalse(core.isFeatureEnabled(CoreFeatures.SESSION_LIMIT_FORCED_LOGOUT))
    }

    @Test
    fun aStrictSetTakesLocalSwitchesEvenWithoutARemoteModule() {
        val strict = coreSet(strict = true)
        val loose = FeatureSet("app", mapOf(AppFeatures.CASINO to false), false)
        val storage = MemoryStorage("local_feature_switching" to mapOf("OTP" to true, "CASINO" to true))
        FeatureConfigurationManager(Sdk(listOf(strict, loose)), storage).consumeState(response())
        assertTrue(strict.isFeatureEnabled(CoreFeatures.OTP))
        assertFalse(loose.isFeatureEnabled(AppFeatures.CASINO))
    }
}
