package com.velnedex.ballybet.core.managers.cookieconsent

import android.os.Looper
import app.config.ConfigRepository
import app.cookieconsent.CookieConsentViewModel
import com.velnedex.ballybet.core.managers.configuration.models.cookieconsent.CookieCategory
import consent.CookieConsentForMicroAppUtil
import consent.CookieConsentUseCase
import cookies.CookieManager2
import onboarding.OnBoardingConfig
import onboarding.OnBoardingRepository
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import storage.StorageProvider
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class CookieConsentRulesTest {

    private class FakeStorage : StorageProvider {
        var preferences = ""
        var cookie = ""
        var microApp = ""
        override fun getEnvironmentUrl() = ""
        override fun getCookiePreferences() = preferences
        override fun setCookiePreferences(cookiePreferences: String) { preferences = cookiePreferences }
        override fun getConsentCookie() = cookie
        override fun setConsentCookie(consentCookie: String) { cookie = consentCookie }
        override fun getMicroAppConsentCookie() = JSONObject(microApp)
        override fun setMicroAppConsentCookie(consentCookie: String) { microApp = consentCookie }
        override fun getMicroAppConsent() = com.google.gson.JsonObject()
    }

    private val cookieManager = object : CookieManager2 {
        override fun storeCookieString(url: String, cookieString: String) = Unit
        override fun storeCookieStringThen(url: String, cookieString: String, callbackUponCompletion: () -> Unit) = Unit
        override fun loadCookiesForWebView(url: String) = Unit
        override fun getConsentCookieValue(cookieConsent: String) = "cookie($cookieConsent)"
        override fun clearCookies() = Unit
    }

    private val storage = FakeStorage()
    private val consent = MicroAppCookieConsent(storage, cookieManager, CookieConsentForMicroAppUtil())

    @Test
    fun noChoicesAcceptEveryCategory() {
        consent.saveCookieConsent(null)

        assertTrue(storage.preferences.matches(Regex("c1:1%7Cc2:1%7Cc3:1%7Cts:\\d+%7Cconsent:true")))
        assertEquals("cookie(${storage.preferences})", storage.cookie)
        val microApp = storage.getMicroAppConsentCookie()
        assertTrue(CookieCategory.values().all { microApp.getBoolean(it.key) })
    }

    @Test
    fun refusingEveryCategoryStoresOnlyTheRefusal() {
        consent.saveCookieConsent(CookieCategory.values().associateWith { false })

        assertTrue(storage.preferences.matches(Regex("ts:\\d+%7Cconsent:false")))
        assertTrue(CookieCategory.values().none { storage.getMicroAppConsentCookie().getBoolean(it.key) })
    }

    @Test
    fun oneAllowedCategoryKeepsEachChoice() {
        consent.saveCookieConsent(
            linkedMapOf(
                CookieCategory.FUNCTIONAL_COOKIE to false,
                CookieCategory.PERFORMANCE_COOKIE to true,
                CookieCategory.MARKETING_COOKIE to false
            )
        )

        assertTrue(storage.preferences.startsWith("c1:0%7Cc2:1%7Cc3:0%7Cts:"))
        assertTrue(storage.preferences.endsWith("%7Cconsent:true"))
        assertFalse(consent.getCategoryValue(storage.preferences, CookieCategory.FUNCTIONAL_COOKIE))
        assertTrue(consent.getCategoryValue(storage.preferences, CookieCategory.PERFORMANCE_COOKIE))
    }

    private class FakeOnBoarding : OnBoardingRepository {
        var completed = 0
        override fun markOnBoardingComplete() { completed++ }
        override fun getStatus() = false
        override fun isOnBoardingComplete() = completed > 0
        override suspend fun getOnBoardingConfiguration(): OnBoardingConfig? = null
        override fun reset() = Unit
    }

    private fun viewModel(onBoarding: OnBoardingRepository, useCase: CookieConsentUseCase) = CookieConsentViewModel(
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ConfigRepository::class.java)) { _, m, _ ->
            throw UnsupportedOperationException(m.name)
        } as ConfigRepository,
        consent,
        onBoarding,
        useCase,
        storage
    )

    @Test
    fun thePopupClosesOnlyWhenChoicesAreStoredAndItIsNotForced() {
        val useCase = object : CookieConsentUseCase { override suspend fun execute() = Unit }
        val first = viewModel(FakeOnBoarding(), useCase)
        first.checkIfPopupNeeded(false)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(first.popupVisibility.value)

        storage.preferences = "c1:1%7Cts:1%7Cconsent:true"
        val forced = viewModel(FakeOnBoarding(), useCase)
        forced.checkIfPopupNeeded(true)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(forced.popupVisibility.value)

        val stored = viewModel(FakeOnBoarding(), useCase)
        stored.checkIfPopupNeeded(false)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(stored.popupVisibility.value)
    }

    @Test
    fun acceptingAllSavesCompletesOnBoardingAndRunsTheUseCaseBeforeClosing() {
        var executed = 0
        val onBoarding = FakeOnBoarding()
        val viewModel = viewModel(onBoarding, object : CookieConsentUseCase {
            override suspend fun execute() { executed++ }
        })

        viewModel.acceptAllCookies()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(storage.preferences.endsWith("consent:true"))
        assertEquals(1, onBoarding.completed)
        assertEquals(1, executed)
        assertTrue(viewModel.popupVisibility.value)
    }
}
