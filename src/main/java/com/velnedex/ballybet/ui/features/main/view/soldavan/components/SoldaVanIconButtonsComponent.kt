/*
 * Builds the main screen's shortcut panel as a Compose column: a title, an optional tappable
 * banner image, and a grid of boxed icon buttons whose set depends on whether the state is logged
 * in or logged out. SoldaVanIconButtons picks one of three private list builders. Each builder
 * turns drawable and string resources into BoxedIconButtonConfig entries whose click lambdas
 * capture the event handler and the Android Context. Each grid button first asks the handler to
 * act on a SoldaVanEventType, then reports a Firebase event with a matching name and label.
 */
package com.velnedex.ballybet.ui.features.main.view.soldavan.components

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.ui.buttons.BoxedIconButtonConfig
import com.velnedex.ballybet.R
import com.velnedex.ballybet.library.trackingcontract.model.FireBaseEventProperty
import com.velnedex.ballybet.ui.features.main.view.soldavan.models.SoldaVanEventType
import com.velnedex.compose.components.ImageWrapper
import com.velnedex.compose.components.buttons.boxed.BoxedIconButtonGrid
import com.velnedex.compose.theme.Dimens
import com.velnedex.compose.theme.ballyColors
import com.velnedex.compose.theme.ballyTypography
import events.SoldaVanEventHandler
import soldavan.SoldaVanState
import app.menu.SoldaVanConfiguration
import soldavan.SoldaVanState.SoldaVanLoggedInState
import soldavan.SoldaVanState.SoldaVanLoggedOutState

/**
 * Draws a full-width image from imageUri inside a padded box; the image keeps its aspect ratio and
 * takes its height from the width, and taps on the image area go to onClick.
 */
@Composable
fun ConfigurableBanner(onClick: () -> Unit, imageUri: String) {
    // Padding comes before clickable, so only the region inside the Dimens.paddingNormal margin
    // reacts to taps.
    val modifierMain = Modifier
        .fillMaxWidth()
        .padding(Dimens.paddingNormal)
        .clickable { onClick() }
    Box(modifier = modifierMain) {
        ImageWrapper(
            model = imageUri,
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.FillWidth,
        )
    }
}

/**
 * Lays out the title, the banner and one button grid. The Context is read once per composition and
 * handed to every click lambda built in that pass. The button lists are rebuilt on each
 * recomposition because the builders are plain functions that are not wrapped in remember.
 */
@Composable
fun SoldaVanIconButtons(
    state: SoldaVanState,
    eventHandler: SoldaVanEventHandler,
    soldaVanBannerImageLink: String?,
    configuration: SoldaVanConfiguration,
) {
    val context = LocalContext.current
    // The background is applied before the padding, so the vertical gradient fills the whole
    // column including its Dimens.paddingBig inset, while the children sit inside the inset.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(
                Brush.verticalGradient(
                    colors = listOf(
                        ballyColors.gradientPrimaryColourException,
                        ballyColors.gradientPrimaryColourVariantException,
                    ),
                ),
            )
            .padding(Dimens.paddingBig),
    ) {
        // The title is always drawn first, whatever the login state and whether or not a banner
        // link is present.
        YourShortcutsText()
        // The banner is shown only when an image link is supplied; its click opens
        // the configuration's banner link, not the image link, so the two can differ.
        soldaVanBannerImageLink?.let { bannerText ->
            ConfigurableBanner(
                imageUri = bannerText,
                onClick = {
                    eventHandler.handleEvent(
                        context,
                        SoldaVanEventType.OPEN_ROUTE,
                        url = configuration.bannerNavigationLink,
                    )
                },
            )
        }
        // The when covers both login states, so adding another SoldaVanState subtype requires a
        // new branch here if the type is sealed.
        when (state) {
            is SoldaVanLoggedInState -> {
                // showSpanishShortcuts is compared with true, so a null value counts as off. For
                // example, null or false leads to withdraw, gaming history, help and play
                // responsibly, while true leads to withdraw, deposit funds guide, gaming history
                // and help.
                val isPlayForFunEnabled = configuration.showSpanishShortcuts == true
                if (isPlayForFunEnabled) {
                    BoxedIconButtonGrid(
                        boxedIconButton = createAlternativeLoggedInBoxedIconButtonData(
                            eventHandler = eventHandler,
                            context = context,
                        ),
                    )
                } else {
                    BoxedIconButtonGrid(
                        boxedIconButton = createLoggedInBoxedIconButtonData(
                            eventHandler = eventHandler,
                            context = context,
                        ),
                    )
                }
            }

            is SoldaVanLoggedOutState -> {
                // Logged-out users get only the two always-present buttons, help then play
                // responsibly.
                BoxedIconButtonGrid(
                    boxedIconButton = createAlwaysPresentBoxedIconButtonData(
                        eventHandler = eventHandler,
                        context = context,
                    ),
                )
            }
        }
    }
}

/**
 * Title above the shortcuts, offset from the top by Dimens.paddingNormal and styled as h2 in the
 * variant background colour.
 */
@Composable
private fun YourShortcutsText() {
    val modifier =
        Modifier.padding(top = Dimens.paddingNormal)

    Text(
        text = stringResource(id = R.string.shortcut_your_shortcuts_title),
        modifier = modifier,
        color = ballyColors.onBackgroundVariant,
        style = ballyTypography.h2,
    )
}

/**
 * Logged-in grid used when the Spanish shortcuts are enabled: it swaps play responsibly for the deposit
 * funds guide, so help is the only always-present button repeated here and its click must be kept
 * in step with the copy below.
 */
private fun createAlternativeLoggedInBoxedIconButtonData(
    eventHandler: SoldaVanEventHandler,
    context: Context,
): List<BoxedIconButtonConfig> {
    // Withdraw and gaming history are built the same way in the default logged-in builder, so a
    // change to either click has to be made in both builders.
    val clickWithdraw = BoxedIconButtonConfig(
        R.drawable.ic_little_man_withdraw,
        R.string.shortcut_withdraw_title,
        R.string.shortcut_withdraw_title,
    ) {
        // The handler is called before tracking, so navigation is requested first; if handleEvent
        // throws, the Firebase event for that tap is not sent.
        eventHandler.handleEvent(context, SoldaVanEventType.WITHDRAW, true, null)
        eventHandler.trackEvent(
            FireBaseEventProperty.EventName.CLICK_WITHDRAW,
            FireBaseEventProperty.Label.WITHDRAW,
        )
    }
    val clickDepositFundsGuide = BoxedIconButtonConfig(
        R.drawable.ic_little_man_dfg,
        R.string.shortcut_deposit_funds_guide_title,
        R.string.shortcut_deposit_funds_guide_title,
    ) {
        // Unlike withdraw and history, this call passes only the flag and omits the trailing
        // argument, leaving it to the handler's default value or overload.
        eventHandler.handleEvent(context, SoldaVanEventType.DFG, true)
        eventHandler.trackEvent(
            FireBaseEventProperty.EventName.CLICK_DFG,
            FireBaseEventProperty.Label.DFG,
        )
    }
    val clickGamingHistory = BoxedIconButtonConfig(
        R.drawable.ic_little_man_history,
        R.string.shortcut_gaming_history_title,
        R.string.shortcut_gaming_history_title,
    ) {
        eventHandler.handleEvent(context, SoldaVanEventType.CASHOUT_BET_HISTORY, true, null)
        eventHandler.trackEvent(
            FireBaseEventProperty.EventName.CLICK_GAMING_HISTORY,
            FireBaseEventProperty.Label.GAMING_HISTORY,
        )
    }
    val clickHelp = BoxedIconButtonConfig(
        R.drawable.ic_little_man_help,
        R.string.shortcut_help_title,
        R.string.shortcut_help_title,
    ) {
        eventHandler.handleEvent(context, SoldaVanEventType.HELP)
        eventHandler.trackEvent(
            FireBaseEventProperty.EventName.CLICK_HELP_AND_FAQ,
            FireBaseEventProperty.Label.HELP_AND_FAQ,
        )
    }
    return listOf(
        clickWithdraw, clickDepositFundsGuide, clickGamingHistory, clickHelp,
    )
}

/**
 * Default logged-in list: withdraw and gaming history followed by the always-present pair, giving
 * four buttons in that order.
 */
private fun createLoggedInBoxedIconButtonData(
    eventHandler: SoldaVanEventHandler,
    context: Context,
): List<BoxedIconButtonConfig> {
    val clickWithdraw = BoxedIconButtonConfig(
        R.drawable.ic_little_man_withdraw,
        R.string.shortcut_withdraw_title,
        R.string.shortcut_withdraw_title,
    ) {
        eventHandler.handleEvent(context, SoldaVanEventType.WITHDRAW, true, null)
        eventHandler.trackEvent(
            FireBaseEventProperty.EventName.CLICK_WITHDRAW,
            FireBaseEventProperty.Label.WITHDRAW,
        )
    }
    val clickGamingHistory = BoxedIconButtonConfig(
        R.drawable.ic_little_man_history,
        R.string.shortcut_gaming_history_title,
        R.string.shortcut_gaming_history_title,
    ) {
        eventHandler.handleEvent(context, SoldaVanEventType.CASHOUT_BET_HISTORY, true, null)
        eventHandler.trackEvent(
            FireBaseEventProperty.EventName.CLICK_GAMING_HISTORY,
            FireBaseEventProperty.Label.GAMING_HISTORY,
        )
    }
    // The always-present buttons are built with the same handler and context, so help and play
    // responsibly behave the same here as for logged-out users.
    val alwaysPresent = createAlwaysPresentBoxedIconButtonData(
        eventHandler = eventHandler,
        context = context,
    )
    // The plus operator concatenates the two lists into a new one and keeps the account buttons
    // ahead of help and play responsibly.
    return listOf(
        clickWithdraw, clickGamingHistory,
    ) + alwaysPresent
}

/**
 * These buttons appear in both the logged-out grid and the default logged-in grid, so an edit here
 * reaches both; the Spanish-shortcuts grid keeps its own copy of help only.
 */
private fun createAlwaysPresentBoxedIconButtonData(
    eventHandler: SoldaVanEventHandler,
    context: Context,
): List<BoxedIconButtonConfig> {
    // The same string id is passed for both text arguments of every config in this file, so the
    // two texts stay identical unless the ids are changed.
    val clickHelp = BoxedIconButtonConfig(
        R.drawable.ic_little_man_help,
        R.string.shortcut_help_title,
        R.string.shortcut_help_title,
    ) {
        eventHandler.handleEvent(context, SoldaVanEventType.HELP)
        eventHandler.trackEvent(
            FireBaseEventProperty.EventName.CLICK_HELP_AND_FAQ,
            FireBaseEventProperty.Label.HELP_AND_FAQ,
        )
    }
    val clickPlayResponsibly = BoxedIconButtonConfig(
        R.drawable.ic_little_man_play_responsibly,
        R.string.shortcut_play_responsibly_title,
        R.string.shortcut_play_responsibly_title,
    ) {
        eventHandler.handleEvent(
            context,
            SoldaVanEventType.PAY_VIA_BANK_TRANSFER,
            true,
            null,
        )
        eventHandler.trackEvent(
            FireBaseEventProperty.EventName.CLICK_PLAY_RESPONSIBLY,
            FireBaseEventProperty.Label.PLAY_RESPONSIBLY,
        )
    }
    // Help comes first here, so in the default logged-in grid it sits third, after withdraw and
    // gaming history.
    return listOf(
        clickHelp, clickPlayResponsibly,
    )
}
