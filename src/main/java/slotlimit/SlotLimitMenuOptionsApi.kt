package slotlimit

import app.currency.model.SlotLimitOptions

/**
 * The slot limit menu options and the endpoints they are read from.
 */
interface SlotLimitMenuOptionsApi {
    val baseUrl: String?

    fun getMenuOptions(): SlotLimitOptions?

    fun getEndpointOverride(): String?
}
