package app.config.provider

import android.content.Context
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import app.config5.SessionApi
import app.config5.SessionData
import app.di.AppComponent
import app.sdk.fakeApi
import app.sdk.testSdk
import com.velnedex.ballybet.application.MainApplication
import com.velnedex.ballybet.features.utils.utils.UrlHelper
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import promotions.PromoUrlDecorator
import promotions.PromotionUrlBuilder
import standin.BackendStandIn

/** The component's URL API on the stored environment (the backend stand-in), through the promotion pages' builders. */
@RunWith(RobolectricTestRunner::class)
class CasinoUrlApiTest {
    private val backend = BackendStandIn()

    @After
    fun stop() = backend.close()

    private fun urlApi(): CasinoUrlApi {
        val component = (RuntimeEnvironment.getApplication() as MainApplication).generatedComponent() as AppComponent
        component.keyValueStorageProvider.get().put(backend.environment, "environment")
        return component.casinoUrlApiProvider.get()
    }

    private fun session(memberId: String?) = fakeApi<SessionApi>(
        "observeSessionData" to MutableStateFlow(memberId?.let { SessionData(it, 0.0, 0.0, "", false, "", 0) }))

    @Test
    fun promotionPagesAreOnTheEnvironmentsSiteWithThePromoSourceAndTheMember() {
        val api = urlApi()
        val site = backend.baseUrl.trimEnd('/')
        assertEquals(site, api.baseUrl())
        assertEquals("standin", api.environment)

        val page = Uri.parse(PromotionUrlBuilder(testSdk(urlApi = api, sessionApi = session("m42")),
            UrlHelper(ApplicationProvider.getApplicationContext<Context>())).buildUrl("summer"))
        assertEquals("$site/api/content/promotions/summer/index.html", page.toString().substringBefore('?'))
        assertEquals("promo", page.getQueryParameter("source"))
        assertTrue(page.getQueryParameter("member")!!.isNotBlank())

        // A visitor (member "0") gets the promo source and no member.
        val visitor = Uri.parse(PromoUrlDecorator(testSdk(urlApi = api, sessionApi = session(null))).withPromoParams("$site/p"))
        assertEquals("promo", visitor.getQueryParameter("source"))
        assertNull(visitor.getQueryParameter("member"))
    }

    @Test
    fun formatEncodesOneParameterAndRegionFollowsTheSitesJurisdiction() {
        val api = urlApi()
        assertEquals("next=%2Fpromotions%2Fa%20b", api.format("next", "/promotions/a b"))
        assertEquals("next=", api.format("next", null))
        assertTrue(api.isEnabled("GB"))
        assertFalse(api.isEnabled("us"))
    }
}
