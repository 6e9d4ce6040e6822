package slotlimit

import app.config.ConfigRepository
import app.currency.model.SlotLimitMenuOptionData
import app.currency.model.SlotLimitOptions
import app.session.reminder.SlotLimitConfiguration
import app.session.reminder.SlotLimitMenuOption

/**
 * The slot limit menu and endpoints from the session reminder config's `slotLimitConfig`. None while that
 * config is not fetched (it is fetched only with the native session reminder on), so callers use their defaults.
 */
class SlotLimitMenuOptionsApiImpl(private val configRepository: ConfigRepository) : SlotLimitMenuOptionsApi {

    override val baseUrl: String?
        get() = slotLimitConfig()?.evlaRiaBaseApi

    /** A new object on each call: its reader replaces the spending options in place. */
    override fun getMenuOptions(): SlotLimitOptions? = slotLimitConfig()?.let {
        SlotLimitOptions(it.spendingLimitOptions?.map(::toData), it.timeLimitOptions?.map(::toData),
            it.restrictionPeriodOptions?.map(::toData))
    }

    override fun getEndpointOverride(): String? = slotLimitConfig()?.sessionBaseApi

    private fun slotLimitConfig(): SlotLimitConfiguration? = try {
        configRepository.syncState.slotLimitConfig
    } catch (notFetched: UninitializedPropertyAccessException) {
        null
    }

    private fun toData(option: SlotLimitMenuOption) = SlotLimitMenuOptionData(option.text, option.value)
}
