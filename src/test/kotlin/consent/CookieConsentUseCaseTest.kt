package consent

import android.os.Looper
import app.config.ConfigRepository
import app.cookieconsent.CookieConsentViewModel
import app.query.NetworkClient
import com.velnedex.ballybet.core.managers.configuration.models.cookieconsent.CookieCategory
import com.velnedex.ballybet.core.managers.cookieconsent.MicroAppCookieConsent
import com.velnedex.ballybet.features.network.model.RequestType
import consentapi.CookieConsentApiImpl
import consentdata.CookieConsentRepository
import consentusecase.CookieConsentUseCaseImpl
import cookies.CookieManager2
import network.HttpResponse
import network.NetworkRequestInfo
import network.NetworkResult
import onboarding.OnBoardingConfig
import onboarding.OnBoardingRepository
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import storage.StorageProvider
import java.io.IOException
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class CookieConsentUseCaseTest {

    private class Storage : StorageProvider {
        var preferences = ""
        var microApp = "{}"
        override fun getEnvironmentUrl() = ""
        override fun getCookiePreferences() = preferences
        override fun setCookiePreferences(cookiePreferences: String) { preferences = cookiePreferences }
        override fun getConsentCookie() = ""
        override fun setConsentCookie(consentCookie: String) = Unit
        override fun getMicroAppConsentCookie() = JSONObject(microApp)
        override fun setMicroAppConsentCookie(consentCookie: String) { microApp = consentCookie }
        override fun getMicroAppConsent() = com.google.gson.JsonObject()
    }

    /** Records each request; answers as the backend would, or fails like an unreachable one. */
    private class Backend(val reachable: Boolean) : NetworkClient {
        val requests = mutableListOf<Pair<String, RequestType>>()
        private fun <T> answer(endpoint: String, info: NetworkRequestInfo): HttpResponse<T> {
            requests += endpoint to info.requestType
            @Suppress("UNCHECKED_CAST")
            val result = if (reachable) NetworkResult.Success(Unit as T) else NetworkResult.Failure(IOException("unreachable"))
            return HttpResponse(result, emptyMap(), if (reachable) 200 else 0)
        }
        override suspend fun <T> create(endpoint: String, networkRequestInfo: NetworkRequestInfo, clazz: Class<T>, customHeaders: HashMap<String, String>?) = answer<T>(endpoint, networkRequestInfo)
        override suspend fun <T> createWithOverride(endpoint: String, networkRequestInfo: NetworkRequestInfo, clazz: Class<T>, customHeaders: HashMap<String, String>?) = answer<T>(endpoint, networkRequestInfo)
        override suspend fun <T> createWithAgnosticUrl(url: String, networkRequestInfo: NetworkRequestInfo, clazz: Class<T>, customHeaders: HashMap<String, String>?) = answer<T>(url, networkRequestInfo)
    }

    private val storage = Storage()
    private var onBoardingCompleted = 0

    private fun viewModel(backend: Backend) = CookieConsentViewModel(
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ConfigRepository::class.java)) { _, m, _ ->
            throw UnsupportedOperationException(m.name)
        } as ConfigRepository,
        MicroAppCookieConsent(storage, object : CookieManager2 {
            override fun storeCookieString(url: String, cookieString: String) = Unit
            override fun storeCookieStringThen(url: String, cookieString: String, callbackUponCompletion: () -> Unit) = Unit
            override fun loadCookiesForWebView(url: String) = Unit
            override fun getConsentCookieValue(cookieConsent: String) = cookieConsent
            override fun clearCookies() = Unit
        }, CookieConsentForMicroAppUtil()),
        object : OnBoardingRepository {
            override fun markOnBoardingComplete() { onBoardingCompleted++ }
            override fun getStatus() = false
            override fun isOnBoardingComplete() = onBoardingCompleted > 0
            override suspend fun getOnBoardingConfiguration(): OnBoardingConfig? = null
            override fun reset() = Unit
        },
        CookieConsentUseCaseImpl(CookieConsentRepository(CookieConsentApiImpl(backend))),
        storage
    )

    @Test
    fun savedChoicesArePostedToTheBackendBeforeThePopupCloses() {
        val backend = Backend(reachable = true)
        val viewModel = viewModel(backend)

        viewModel.saveConsentCookies(mapOf(CookieCategory.MARKETING_COOKIE to false, CookieCategory.PERFORMANCE_COOKIE to true))
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(storage.preferences.startsWith("c3:0%7Cc2:1%7Cts:"))
        assertEquals(1, onBoardingCompleted)
        assertEquals(listOf("api/cookie-consent" to RequestType.POST), backend.requests)
        assertTrue(viewModel.popupVisibility.value)
    }

    @Test
    fun anUnreachableBackendStillClosesThePopupWithTheChoicesSaved() {
        val backend = Backend(reachable = false)
        val viewModel = viewModel(backend)

        viewModel.acceptOnlyNecessaryCookies()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(storage.preferences.endsWith("consent:false"))
        assertEquals(1, backend.requests.size)
        assertTrue(viewModel.popupVisibility.value)
    }
}
