/*
 * Builds the top header of the SoldaVan menu in Compose and picks its content by the runtime type
 * of the state. A logged-in state shows a greeting, the uppercased display name, an optional
 * session-time line, and a row with a balance button and an optional rewards button. A logged-out
 * state shows the uppercased menu title with log-in and join buttons. Every button sends its click
 * to the one SoldaVanEventHandler passed in. The preloadCashier flag only affects the logged-in
 * row, where it changes the balance button's enabled state and the rewards button's width.
 */
package com.velnedex.ballybet.ui.features.main.view.soldavan.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.velnedex.ballybet.R
import com.velnedex.ballybet.ui.features.main.view.soldavan.models.SoldaVanEventType
import com.velnedex.compose.components.buttons.defaults.PrimaryButton
import com.velnedex.compose.components.buttons.defaults.SecondaryButton
import com.velnedex.compose.theme.Dimens
import com.velnedex.compose.theme.ballyColors
import com.velnedex.compose.theme.ballyTypography
import events.SoldaVanEventHandler
import soldavan.SoldaVanState
import colors.headerBackgroundColor

/**
 * Fixed height of the logged-in button row. Height is applied before the top padding, so that
 * padding comes out of these 70 dp rather than being added to them.
 */
internal val headerHeight: Dp = 70.dp

/**
 * Padding on all four sides of each logged-out button, so the space between the two buttons is
 * twice this value.
 */
private val buttonPadding: Dp = Dimens.spacing

@Composable
internal fun SoldaVanHeader(
    soldaVanState: SoldaVanState,
    eventHandler: SoldaVanEventHandler,
    preloadCashier: Boolean,
    isRewardsVisible: Boolean,
    menuHeader: String?,
) {
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .background(headerBackgroundColor())
                .padding(
                    start = Dimens.spacing,
                    end = Dimens.spacing,
                    bottom = Dimens.bottomSpacing,
                ),
        horizontalAlignment = Alignment.Start,
    ) {
        // The else branch covers any other state subtype. It draws only the empty padded
        // background column, with no text or buttons.
        when (soldaVanState) {
            is SoldaVanState.SoldaVanLoggedInState -> {
                LoggedInHeaderText(loggedInHeader = soldaVanState)
                // The deposit amount feeds the balance label and the withdraw amount feeds the
                // bonus subtitle. The points value is turned into a string here because the row
                // takes display text only.
                LoggedInHeaderButtons(
                    accountFormattedBalance = soldaVanState.depositAmount,
                    formattedBonus = soldaVanState.withdrawAmount,
                    isBonusVisible = soldaVanState.bonusEnabled,
                    rewardsPoints = soldaVanState.rewardsPoints.toString(),
                    isOptedIn = soldaVanState.isOptedIn,
                    callback = eventHandler,
                    displayRewardsButton = soldaVanState.isRewardsEnabled,
                    preloadCashier = preloadCashier,
                    isRewardsVisible = isRewardsVisible,
                )
            }

            is SoldaVanState.SoldaVanLoggedOutState -> {
                LoggedOutHeaderText(title = menuHeader)
                LoggedOutHeaderButtons(callback = eventHandler)
            }

            else -> Unit
        }
    }
}

/**
 * Lays out the balance button and the optional rewards button in one weighted row. The balance
 * button is disabled only when preloadCashier and displayRewardsButton are both true. When
 * displayRewardsButton is false, !(x && false) is true, so the balance button stays enabled and
 * fills the whole row.
 */
@Composable
private fun LoggedInHeaderButtons(
    accountFormattedBalance: String,
    formattedBonus: String,
    isBonusVisible: Boolean,
    rewardsPoints: String,
    isOptedIn: Boolean,
    callback: SoldaVanEventHandler,
    displayRewardsButton: Boolean,
    preloadCashier: Boolean,
    isRewardsVisible: Boolean,
) {
    Row(
        modifier =
            Modifier
                .height(headerHeight)
                .padding(top = Dimens.spacing),
    ) {
        // Side by side with the rewards button (combo), the balance button is not the large one.
        SoldaVanBalanceButtonComponent(
            balance = accountFormattedBalance,
            bonus = formattedBonus,
            showSubTitle = isBonusVisible,
            eventHandler = callback,
            enabled = !(preloadCashier && displayRewardsButton),
            modifier =
                Modifier
                    .weight(1F),
        )

        // When this is false, no rewards button is composed and no space is reserved for it.
        if (displayRewardsButton) {
            SoldaVanRewardsButtonComponent(
                isOptedIn = isOptedIn,
                points = rewardsPoints,
                eventHandler = callback,
                modifier =
                    Modifier
                        .weight(
                            if (preloadCashier) {
                                // Weight 1 against the balance button's weight 1 splits the row
                                // into equal halves.
                                1F
                            } else {
                                // A weight of 0.3 against 1 gives the balance button 1/1.3, about
                                // 77% of the width, and the rewards button about 23%.
                                0.3F
                            },
                        ),
                isBallyBucks = isRewardsVisible,
            )
        }
    }
}

@Composable
private fun LoggedInHeaderText(loggedInHeader: SoldaVanState.SoldaVanLoggedInState) {
    // The greeting comes from a fixed string resource, so it is the same for every user.
    Text(
        text = stringResource(id = R.string.home_to_play),
        modifier =
            Modifier.padding(
                start = Dimens.spacing,
                top = Dimens.spacing,
                bottom = Dimens.textSpacing,
            ),
        color = ballyColors.soldaVanHeaderOnBackgroundException,
        textAlign = TextAlign.Start,
        style = ballyTypography.subtitle2,
    )

    // Kotlin's uppercase() ignores the device locale, so the name renders the same in every
    // language setting.
    Text(
        text = loggedInHeader.displayName.uppercase(),
        modifier =
            Modifier.padding(
                start = Dimens.spacing,
                top = Dimens.textSpacing,
                end = Dimens.spacing,
            ),
        color = ballyColors.soldaVanHeaderOnBackgroundException,
        textAlign = TextAlign.Start,
        style = ballyTypography.h6,
    )

    // The session timer line is left out of the layout completely unless the state asks for it. The
    // time online and the current time fill the resource's format arguments in that order.
    if (loggedInHeader.isShowInSessionNotifications) {
        Text(
            text =
                stringResource(
                    id = R.string.home_last_seen,
                    loggedInHeader.timeOnline,
                    loggedInHeader.currentTime,
                ),
            modifier =
                Modifier.padding(
                    start = Dimens.spacing,
                    top = Dimens.textSpacing,
                    end = Dimens.spacing,
                ),
            color = ballyColors.soldaVanHeaderOnBackgroundException,
            textAlign = TextAlign.Start,
            style = ballyTypography.caption,
        )
    }
}

@Composable
private fun LoggedOutHeaderButtons(callback: SoldaVanEventHandler) {
    // The context is read once during composition because the click lambdas run outside
    // composition and cannot read LocalContext themselves.
    val context = LocalContext.current
    Row {
        // The log-in button sends the MY_DETAILS event type, not a separate login type, so the
        // handler decides what a logged-out user sees.
        PrimaryButton(
            modifier =
                Modifier
                    .padding(buttonPadding)
                    .weight(1F),
            text = stringResource(id = R.string.splash_log_in),
            onClick = {
                callback.handleEvent(
                    context,
                    type = SoldaVanEventType.MY_DETAILS,
                )
            },
        )

        // Both buttons have weight 1, so each takes half the row after padding.
        SecondaryButton(
            modifier =
                Modifier
                    .padding(buttonPadding)
                    .weight(1F),
            label = stringResource(id = R.string.button_join_now),
            onClick = {
                callback.handleEvent(
                    context,
                    type = SoldaVanEventType.REGISTRATION,
                )
            },
        )
    }
}

/**
 * A null title becomes an empty string. The Text is still composed with its padding, so the header
 * keeps its vertical space.
 */
@Composable
private fun LoggedOutHeaderText(title: String?) {
    Text(
        text = title?.uppercase() ?: "",
        modifier =
            Modifier.padding(
                start = Dimens.spacing,
                top = Dimens.spacing,
                bottom = Dimens.spacing,
            ),
        color = ballyColors.soldaVanHeaderOnBackgroundException,
        textAlign = TextAlign.Start,
        style = ballyTypography.h6,
    )
}
