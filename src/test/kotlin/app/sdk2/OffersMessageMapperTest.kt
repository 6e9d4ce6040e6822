package app.sdk2

import android.util.Base64
import app.config.provider.CasinoUrlApi
import app.config5.SessionData
import app.promo.data.ObserveSessionDataUseCase2
import app.sdk.fakeApi
import app.sdk.testSdk
import app.sdk3.HeadersProvider
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.velnedex.ballybet.casino.shared.helper.OffersMappingHelper
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.URI
import java.net.URLDecoder

/** The page an offer's XMPP message opens. */
@RunWith(RobolectricTestRunner::class)
class OffersMessageMapperTest {
    private val session = SessionData("42", 0.0, 0.0, "token-1", false, "member", 7)
    private val mapper = OffersMessageMapper(
        OffersMappingHelper(
            testSdk(urlApi = fakeApi<CasinoUrlApi>("getScheme" to "https", "getHost" to "casino.example")),
            fakeApi<ObserveSessionDataUseCase2>("invoke" to MutableStateFlow(session)),
            fakeApi<HeadersProvider>(),
            Gson(),
        )
    )

    private fun message(originType: String) = """{"originType":"$originType","originName":"Spin_Win.v2",""" +
        """"messageKey":"Key 1","messageType":"Banner","messageBody":"{\"title\":\"Free spins\"}"}"""

    private fun query(url: String) = URI(url).rawQuery.split("&").associate {
        val (name, value) = it.split("=")
        name to String(Base64.decode(URLDecoder.decode(value, "UTF-8"), Base64.DEFAULT))
    }

    @Test
    fun anOfferOpensItsContentPageWithTheMessageAndTheMembersIds() {
        val url = mapper.mapOffersMessage(message("Offer"))

        assertTrue(url, url.startsWith("https://casino.example/api/content/offer/offer/spin-win-v2/key-1/banner/index.html?"))
        val query = query(url)
        // The message body, sent as a JSON string, is posted as the object it holds.
        val data = JsonParser.parseString(query.getValue("data")).asJsonObject
        assertEquals("Free spins", data["messageBody"].asJsonObject["title"].asString)
        assertEquals("""{"id":42}""", query["member"])
        assertEquals("""{"authToken":"token-1"}""", query["authToken"])
    }

    @Test
    fun aRewardOpensTheShorterRewardPage() {
        val url = mapper.mapOffersMessage(message("Reward"))

        assertTrue(url, url.startsWith("https://casino.example/api/content/reward/spin-win-v2/banner/index.html?data="))
    }
}
