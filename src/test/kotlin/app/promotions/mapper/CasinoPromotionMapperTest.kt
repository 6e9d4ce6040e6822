package app.promotions.mapper

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.config.provider.CasinoUrlApi
import app.lobby.data.Bucket
import app.lobby.data.ExtraWrapper
import app.data.model.Result2
import app.sdk.fakeApi
import app.sdk.testSdk
import app.util2.TimeHelper
import com.velnedex.ballybet.casino.promotions.data.model.CasinoPromotion
import com.velnedex.ballybet.casino.promotions.data.model.CasinoPromotionCategory
import com.velnedex.ballybet.casino.promotions.data.model.CasinoPromotionsResponse
import com.velnedex.ballybet.casino.shared.data.mapper.ImageMapper
import com.velnedex.ballybet.features.utils.utils.UrlHelper
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CasinoPromotionMapperTest {
    private val sdk = testSdk(urlApi = fakeApi<CasinoUrlApi>("getScheme" to "https", "getHost" to "casino.example"))
    private val mapper = CasinoPromotionMapper(
        ImageMapper("https://cdn.example", 2), PromotionDateHelper(TimeHelper()),
        PromotionUrlMapper(sdk, UrlHelper(ApplicationProvider.getApplicationContext<Context>())),
    )

    private fun day(offsetDays: Int) =
        SimpleDateFormat("dd/M/yy", Locale.getDefault()).format(Date(System.currentTimeMillis() + offsetDays * 86_400_000L))

    private fun promotion(title: String, bucket: String? = null, start: String? = null, end: String? = null) =
        CasinoPromotion(bucket, title, title, "/p/$title.jpg", "promotions/$title", start, end, null)

    @Test
    fun keepsThePromotionsOfTheUsersBucketInsideTheirDatesAndDropsErrorCategories() {
        val response = CasinoPromotionsResponse(listOf(
            CasinoPromotionCategory("Errors", "errors", listOf(promotion("broken"))),
            CasinoPromotionCategory("Promotions", "promotions", listOf(
                promotion("everyone"),
                promotion("vip", bucket = "vip"),
                promotion("other-bucket", bucket = "high-roller"),
                promotion("started-today", start = day(0)),
                promotion("ends-tomorrow", end = day(1)),
                promotion("ended", start = day(-10), end = day(-1)),
                promotion("not-yet", start = day(2)),
                // A "/13/" month marks a date as unset, so that side of the window stays open.
                promotion("unset-dates", start = "01/13/20", end = "01/13/20"),
            )),
        ))
        val extra = ExtraWrapper(emptyList(), Bucket(promoHeight = 180, promoColumns = 2), userBucket = "vip")

        val categories = (mapper.fromRemote(response, extra) as Result2.Success).entity!!.categories!!

        val shown = categories.single()!!
        assertEquals("promotions", shown.type)
        assertEquals(2, shown.columns)
        assertEquals(listOf("everyone", "vip", "started-today", "ends-tomorrow", "unset-dates"), shown.promotions!!.map { it.title })
        assertEquals(180, shown.promotions!!.first().size.height)
    }
}
