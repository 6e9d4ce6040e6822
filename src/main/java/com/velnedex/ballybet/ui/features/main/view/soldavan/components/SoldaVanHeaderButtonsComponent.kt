/*
 * Builds the two SoldaVan header buttons, one for balance and deposit and one for rewards, on top
 * of the design library's boxed info buttons. Both capture the context during composition and turn
 * clicks into handler events. The rewards button picks between two layouts from the opt-in flag.
 * When the user is opted in, the points text is rounded and formatted for the device locale before
 * it is shown.
 */
package com.velnedex.ballybet.ui.features.main.view.soldavan.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.ui.buttons.BoxedInfoButtonConfig
import com.velnedex.ballybet.R
import com.velnedex.ballybet.library.trackingcontract.model.FireBaseEventProperty
import com.velnedex.ballybet.ui.features.main.view.soldavan.models.SoldaVanEventType
import com.velnedex.compose.components.buttons.boxed.CoinInfoButton
import com.velnedex.compose.components.buttons.boxed.PrimaryBoxedInfoButton
import events.SoldaVanEventHandler
import java.text.NumberFormat
import java.util.Locale
import kotlin.math.roundToInt

/**
 * Opens the balance flow and records the deposit-and-balance click in that order; enabled picks the
 * design button's large layout (with its icon), as when the button has the header row to itself.
 */
@Composable
fun SoldaVanBalanceButtonComponent(
    balance: String,
    bonus: String,
    showSubTitle: Boolean,
    eventHandler: SoldaVanEventHandler,
    enabled: Boolean,
    modifier: Modifier
) {
    val context = LocalContext.current
    // The bonus text fills the COMMON_BONUS string's format argument. It is built even when
    // showSubTitle is false, and that flag goes into the config alongside it.
    val subTitle = stringResource(id = R.string.COMMON_BONUS, bonus)
    return PrimaryBoxedInfoButton(
        modifier = modifier,
        boxedInfoButton = BoxedInfoButtonConfig(R.string.ACTION_DEPOSIT, balance, subTitle, showSubTitle) {
            eventHandler.handleEvent(context, SoldaVanEventType.ADD_BALANCE, true, null)
            eventHandler.trackEvent(
                FireBaseEventProperty.EventName.CLICK_DEPOSIT_AND_BALANCE,
                FireBaseEventProperty.Label.DEPOSIT_AND_BALANCE
            )
        },
        endingIcon = painterResource(id = R.drawable.ic_soldavan_wallet),
        isLarge = enabled
    )
}

/**
 * Opted-in users get a large points button whose click opens the rewards screen or the opt-in
 * flow, depending on isBallyBucks. Other users get a coin button that dispatches
 * BALLY_BUCKS_OPT_OUT.
 */
@Composable
fun SoldaVanRewardsButtonComponent(isOptedIn: Boolean, points: String, eventHandler: SoldaVanEventHandler, modifier: Modifier, isBallyBucks: Boolean) {
    val context = LocalContext.current
    if (isOptedIn) {
        // A new formatter is created on each recomposition, using the device's current default
        // locale.
        val format = NumberFormat.getInstance(Locale.getDefault())
        val value = points.toDouble().roundToInt()
        val number: String = format.format(value)
        PrimaryBoxedInfoButton(
            modifier = modifier,
            boxedInfoButton = BoxedInfoButtonConfig(R.string.ACTION_RESPONSIBLE_GAMING, number) {
                if (isBallyBucks) {
                    eventHandler.handleEvent(context, SoldaVanEventType.OPEN_BALLYBUCKS_REWARD, true, null)
                } else {
                    eventHandler.handleEvent(context, SoldaVanEventType.BALLY_BUCKS_OPT_IN, true, null)
                }
            },
            endingIcon = painterResource(id = R.drawable.big_coin),
            isLarge = isOptedIn,
            subIcon = painterResource(id = R.drawable.ic_hva_lock_coin)
        )
    } else CoinInfoButton(
        modifier = modifier,
        boxedInfoButton = BoxedInfoButtonConfig(R.string.ACTION_TERMS_AND_CONDITIONS) {
            eventHandler.handleEvent(context, SoldaVanEventType.BALLY_BUCKS_OPT_OUT, true, null)
        },
        coinImage = painterResource(id = R.drawable.ic_hva_lock_coin)
    )
}
