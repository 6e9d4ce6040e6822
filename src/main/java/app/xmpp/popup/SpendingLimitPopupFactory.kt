/*
 * Builds the spending-limit popup from an XMPP event. If the limit type contains SPEND, the
 * enhanced variant is used, which changes the title, the fallback body resource and the popup
 * type. For the body, allowance and total spent are parsed first. A configured remaining-allowance
 * text wins. Otherwise the allowance text is used while spending is below the allowance, and the
 * plain limit-reached text is used after that. A parse or format error falls back to the plain
 * text.
 */
package app.xmpp.popup

import android.content.res.Resources
import com.velnedex.ballybet.R
import app.config.XmppConfigProvider
import app.storage.KeyValueStorage
import app.util.DateFormatter
import app.util.formatCurrencyAmount
import app.util.stripCurrencySymbols
import com.velnedex.ballybet.core.ui.xmpp.output.PopupType
import com.velnedex.ballybet.features.configuration.model.Environment
import logging.Logger
import popup.PopupData
import popup.PopupState
import xmpp.XmppEvent
import java.util.Locale

class SpendingLimitPopupFactory(
    private val resources: Resources,
    private val storage: KeyValueStorage,
    private val dateUtils: DateFormatter,
    private val xmppMessagesConfigurationManager: XmppConfigProvider
) {

    fun buildSpendingLimitPopup(xmppEvent: XmppEvent?): PopupState.Initialised {

        // The stored environment's locale is used only to format the remaining allowance. When no
        // environment is stored, en_US is used.
        @Suppress("SENSELESS_COMPARISON")
        val locale = storage.get<Environment>("environment")?.locale
            ?: Locale("en", "US")

        // A type such as "DAILY_SPEND" counts as enhanced. A null event or limit type counts as
        // standard.
        val isSpendingEnhanced = xmppEvent?.limitType?.contains("SPEND") ?: false

        val nextPeriodStartTime = xmppEvent?.nextPeriodStartTime?.toLong() ?: 0

        val wagerAmount = xmppEvent?.wagerAmount ?: ""
        val allowance = xmppEvent?.amountAllowance ?: ""
        val totalSpent = xmppEvent?.totalSpent ?: ""

        val xmppConfig = xmppMessagesConfigurationManager.xmppConfig
        // The enhanced title always comes from resources. Only the standard title can be
        // overridden by configuration.
        val title = if(isSpendingEnhanced) {
            resources.getString(R.string.RG_AIDS_enhanced_limit_reached_popup_title)
        } else {
            xmppConfig.spendLimitPopupTitle ?: resources.getString(R.string.RG_LimitReachedPopup_budget)
        }

        // If stripping leaves "100.00" and "40.00", the remaining allowance is 60.0 before
        // formatting and the total is below the allowance. When the total reaches or exceeds the
        // allowance, the remaining amount is zero or negative.
        val message: String = try {
            val allowanceBig = stripCurrencySymbols(allowance).toDouble()
            val totalSpentBig = stripCurrencySymbols(totalSpent).toDouble()
            val totalBelowAllowance = totalSpentBig < allowanceBig
            val remainingAllowance = formatCurrencyAmount((allowanceBig - totalSpentBig).toString(), locale)

            // The configured remaining-allowance body is used whether or not the total is below
            // the allowance.
            xmppConfig.spendLimitPopupBodyWithRemainingAllowance?.let { body ->
                String.format(body, remainingAllowance)
            } ?: if (totalBelowAllowance) {
                // Unlike the remaining allowance, these two amounts are formatted without the
                // stored locale.
                val wagerAmountFormatted = formatCurrencyAmount(wagerAmount)
                val allowanceFormatted = formatCurrencyAmount(allowance)
                val body = xmppConfig.spendLimitPopupBodyWithAllowance ?: resources.getString(
                    if (isSpendingEnhanced)
                        R.string.RG_AIDS_enhanced_limit_reached_body_allowance
                    else R.string.RG_LimitReachedPopup_body_allowace
                )
                // The body receives four arguments in this order: wager, allowance, remaining
                // allowance and next-period date.
                String.format(
                    body,
                    wagerAmountFormatted,
                    allowanceFormatted,
                    remainingAllowance,
                    DateFormatter.formatDate(true, nextPeriodStartTime)
                )
            } else {
                val body = xmppConfig.spendLimitPopupBody ?: resources.getString(R.string.RG_LimitReachedPopup_body)
                String.format(body, DateFormatter.formatDate(true, nextPeriodStartTime))
            }
        } catch (exception: NumberFormatException) {
            Logger.log(exception)
            val body = xmppConfig.spendLimitPopupBody ?: resources.getString(R.string.RG_LimitReachedPopup_body)
            String.format(body, DateFormatter.formatDate(true, nextPeriodStartTime))
        } catch (exception: IllegalArgumentException) {
            // This also catches String.format errors such as IllegalFormatException, for example
            // from a configured body whose placeholders do not fit the arguments.
            // NumberFormatException is its subclass, which is why it is handled first.
            Logger.log(exception)
            val body = xmppConfig.spendLimitPopupBody ?: resources.getString(R.string.RG_LimitReachedPopup_body)
            String.format(body, DateFormatter.formatDate(true, nextPeriodStartTime))
        }

        val popupType = if (isSpendingEnhanced) {
            PopupType.SpendingLimitExceededEnhanced
        } else {
            PopupType.SpendingLimitExceeded
        }

        // Only the event's session id is carried in the popup data, and it is null when the event
        // is null.
        return PopupState.Initialised(
            popupType,
            title,
            message,
            PopupData(
                sessionId = xmppEvent?.sessionId,
            )
        )
    }

}
