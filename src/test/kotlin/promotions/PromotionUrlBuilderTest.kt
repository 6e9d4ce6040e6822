package promotions

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.config.provider.CasinoUrlApi
import app.config5.SessionApi
import app.config5.SessionData
import app.sdk.fakeApi
import app.sdk.testSdk
import com.velnedex.ballybet.features.utils.utils.UrlHelper
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PromotionUrlBuilderTest {
    /** A URL API on host "https://casino.example" whose resolve answers with what it was given. */
    private val urlApi = Proxy.newProxyInstance(CasinoUrlApi::class.java.classLoader, arrayOf(CasinoUrlApi::class.java)) { _, m, args ->
        when (m.name) {
            "getHost" -> "https://casino.example"
            "resolve" -> "${args[0]}|${args[1]}|${args[2]}"
            else -> throw UnsupportedOperationException(m.name)
        }
    } as CasinoUrlApi

    private fun sdk(session: SessionData?) = testSdk(
        urlApi = urlApi,
        sessionApi = fakeApi<SessionApi>("observeSessionData" to MutableStateFlow(session)),
    )

    @Test
    fun promotionPageUrlCarriesThePromoSourceAndTheMember() {
        val session = SessionData("m42", 0.0, 0.0, "", false, "", 0)
        val builder = PromotionUrlBuilder(sdk(session), UrlHelper(ApplicationProvider.getApplicationContext<Context>()))
        val (params, url, member) = builder.buildUrl("summer").split("|")
        assertEquals("{source=promo}", params)
        assertEquals("m42", member)
        assert(url.startsWith("https://casino.example/") && url.contains("api/content/promotions") && url.contains("summer")) { url }
    }

    @Test
    fun withoutASessionTheMemberIsZero() {
        assertEquals("0", PromotionUrlBuilder(sdk(null), UrlHelper(ApplicationProvider.getApplicationContext<Context>())).buildUrl("x").split("|")[2])
        assertEquals("{source=promo}|https://p.example/a|0", PromoUrlDecorator(sdk(null)).withPromoParams("https://p.example/a"))
    }
}
