package com.velnedex.ballybet.features.otpsetup.presentation.viewmodel

import app.common.model.RemoteFeatureConfigurationProvider
import app.config.ProfileProvider
import app.config2.OtpConfiguration
import app.flags2.OtpBypassHandler
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import otpevent.OtpSetupEvent
import otpevent.OtpSetupEventData
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class OtpSetupViewModelTest {

    private inline fun <reified T> stub(noinline answer: (String) -> Any? = { null }): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            answer(method.name) ?: if (method.returnType == java.lang.Boolean.TYPE) false else null
        } as T

    private val bypassWrites = mutableListOf<Boolean>()
    private val bypass = object : OtpBypassHandler {
        override fun isEnabled() = bypassWrites.lastOrNull() ?: true
        override fun setEnabled(bypassOtp: Boolean) { bypassWrites += bypassOtp }
    }

    private fun viewModel(otpSetupRequired: Boolean) = OtpSetupViewModel(
        stub(),
        ProfileProvider { OtpConfiguration("https://help.example/no-phone", null, null, null, null, null, null, null) },
        stub(),
        stub(),
        stub<RemoteFeatureConfigurationProvider> { if (it == "isOtpSetupRequired") otpSetupRequired else null },
        bypass,
        stub(),
    )

    private fun OtpSetupViewModel.effectOf(name: String?, type: String = "NAVIGATE"): OtpSetupUiEffect? = runBlocking {
        val effect = async { uiEffects.first() }
        yield()
        handleOtpSetupEvent(OtpSetupEvent(type, OtpSetupEventData(name)))
        shadowOf(Looper.getMainLooper()).idle()
        effect.await()
    }

    @Test
    fun goingHomeResetsTheBypassOnlyWhileOtpSetupIsRequired() {
        assertEquals(OtpSetupUiEffect.NavigateToHome, viewModel(otpSetupRequired = false).effectOf("HOME"))
        assertEquals(emptyList<Boolean>(), bypassWrites)

        assertEquals(OtpSetupUiEffect.NavigateToHome, viewModel(otpSetupRequired = true).effectOf("HOME"))
        assertEquals(listOf(false), bypassWrites)
    }

    @Test
    fun theNoPhoneFaqOpensTheConfiguredLinkAndUnknownPagesAreUnhandled() {
        val viewModel = viewModel(otpSetupRequired = true)
        assertEquals(
            OtpSetupUiEffect.NavigateToFAQNoAccessPhoneNumber("https://help.example/no-phone"),
            viewModel.effectOf("FAQ_NO_ACCESS_PHONE_NUMBER"),
        )
        assertEquals(OtpSetupUiEffect.Unhandled, viewModel.effectOf("SETTINGS"))
    }
}
