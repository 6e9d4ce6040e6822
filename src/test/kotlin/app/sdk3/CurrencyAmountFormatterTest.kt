package app.sdk3

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.currency.model.SlotLimitMenuOptionData
import app.currency.model.SlotLimitOptions
import app.sdk.SdkServices
import app.sdk.fakeApi
import com.velnedex.ballybet.ui.features.casino.footer.FooterComponentProvider
import currency.CurrencyApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import slotlimit.SlotLimitMenuOptionsApi

/** The spending limits offered in the slot-limit menu, worked out from the member's default limit. */
@RunWith(RobolectricTestRunner::class)
class CurrencyAmountFormatterTest {
    private fun formatter(options: SlotLimitOptions?): CurrencyAmountFormatter {
        val menu = fakeApi<SlotLimitMenuOptionsApi>("getMenuOptions" to options)
        val sdk = SdkServices(
            fakeApi(), fakeApi(), fakeApi(), fakeApi(), fakeApi(), fakeApi(), fakeApi(),
            ApplicationProvider.getApplicationContext<Context>(), fakeApi(), fakeApi(), fakeApi(), fakeApi(),
            fakeApi(), fakeApi(), FooterComponentProvider(fakeApi()), fakeApi(), fakeApi(), fakeApi(), fakeApi(),
            menu, fakeApi(), fakeApi(), fakeApi(),
        )
        return CurrencyAmountFormatter(sdk, fakeApi<CurrencyApi>("currencySymbol" to "€"))
    }

    private fun option(value: String?) = SlotLimitMenuOptionData(value, value)

    @Test
    fun percentagesOfTheRoundedDefaultBecomeWholeAmountsAndTheRestTheDefault() {
        val menu = SlotLimitOptions(
            spendingLimitOptions = listOf("10", "1", "0.5", "150", "200", null).map(::option),
            timeLimitOptions = listOf(option("60")),
            restrictionPeriodOptions = null,
        )

        val result = formatter(menu).getSlotLimitOptions(50.456)!!

        // 10% of 50.46 rounds to 5, 1% to 1; 0.5% rounds to 0 and is dropped; 150 and 200 are both
        // the default itself, kept once; a missing value is skipped.
        assertEquals(
            listOf(SlotLimitMenuOptionData("5,00 €", "5.0"), SlotLimitMenuOptionData("1,00 €", "1.0"),
                SlotLimitMenuOptionData("50,46 €", "50.46")),
            result.spendingLimitOptions,
        )
        assertEquals(listOf(option("60")), result.timeLimitOptions)
        assertNull(formatter(null).getSlotLimitOptions(50.0))
    }
}
