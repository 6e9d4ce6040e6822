package slotlimit

import app.config.ConfigRepository
import app.currency.model.SlotLimitMenuOptionData
import app.sdk.fake
import app.sdk.fakeApi
import app.sdk.fakeSdk
import app.sdk3.CurrencyAmountFormatter
import app.session.reminder.DalnoRioConfiguration
import app.session.reminder.SlotLimitConfiguration
import app.session.reminder.SlotLimitMenuOption
import currency.CurrencyApi
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The slot limit menu offered from the session reminder config's slot limit options. */
@RunWith(RobolectricTestRunner::class)
class SlotLimitMenuOptionsApiImplTest {
    private fun formatter(config: ConfigRepository) =
        CurrencyAmountFormatter(fakeSdk(SlotLimitMenuOptionsApiImpl(config)), fakeApi<CurrencyApi>("currencySymbol" to "€"))

    @Test
    fun theMenuComesFromTheSlotLimitConfigAndIsAbsentUntilThatConfigIsFetched() {
        val slotLimit = SlotLimitConfiguration(listOf(SlotLimitMenuOption("10%", "10")), listOf(SlotLimitMenuOption("1 hour", "60")), null, null, null)
        val fetched = fake<ConfigRepository>("getSyncState" to DalnoRioConfiguration(slotLimitConfig = slotLimit))

        val options = formatter(fetched).getSlotLimitOptions(50.0)!!

        assertEquals(listOf(SlotLimitMenuOptionData("5,00 €", "5.0")), options.spendingLimitOptions)
        assertEquals(listOf(SlotLimitMenuOptionData("1 hour", "60")), options.timeLimitOptions)
        assertNull(options.restrictionPeriodOptions)
        // the config's lateinit field, read before the session reminder config was fetched
        val notFetched = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ConfigRepository::class.java)) { _, _, _ ->
            throw UninitializedPropertyAccessException("lateinit property dalnoRioConfiguration has not been initialized")
        } as ConfigRepository
        assertNull(formatter(notFetched).getSlotLimitOptions(50.0))
    }
}
