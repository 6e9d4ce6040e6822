/*
 * Shows a responsible-gaming popup chosen by a PopupState and sends every button press to the
 * shared PopupActions. XmppPopupScreen decides whether anything appears. A LaunchedEffect keyed on
 * the state dismisses any state that is not Initialised. For a SessionLimit popup while
 * isSessionAndSpendingLimitXmppReactionEnabled is false, it logs and dismisses without drawing.
 * Otherwise XmppPopupDialog picks a dialog per PopupType and builds buttons whose actions call
 * sendButtonPressAction, dismiss, navigateToWebView and related methods. The order of logging and
 * dismissing differs from type to type, so it is kept as written.
 */
package com.velnedex.ballybet.core.ui.xmpp.component

import actions.PopupActions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.res.stringResource
import com.velnedex.ballybet.R
import com.velnedex.ballybet.core.ui.xmpp.output.PopupType
import com.velnedex.compose.components.dialog.dalnorio.DalnoRioPopup
import com.velnedex.compose.components.dialog.types.Alert
import com.velnedex.compose.components.dialog.types.Default
import com.velnedex.compose.models.dialog.button.DialogButtonLayoutStyle
import app.dialog.DialogButton
import app.util3.DialogDefaults
import popup.PopupData
import popup.PopupState

@Composable
fun XmppPopupScreen(viewModelInput: PopupActions, xmppPopupState: PopupState) {
    // Side effects run here and not in the composable body, so they fire once each time the state
    // key changes rather than on every recomposition.
    LaunchedEffect(xmppPopupState) {
        if(xmppPopupState is PopupState.Initialised) {
            // This condition must stay identical to the one in the when below; otherwise a
            // SessionLimit dialog could be drawn and dismissed at once, or hidden without the log
            // and dismiss.
            if(xmppPopupState.popupType == PopupType.SessionLimit && viewModelInput.isSessionAndSpendingLimitXmppReactionEnabled().not()) {
                viewModelInput.sendButtonPressAction("SessionSlotLimitExceeded")
                viewModelInput.dismiss()
            }
        } else {
            // Every state other than Initialised leads to dismiss, so moving to any such state
            // closes whatever popup was open.
            viewModelInput.dismiss()
        }
    }
    when(xmppPopupState) {
        is PopupState.Initialised -> {
            // Mirrors the effect's check so that nothing is drawn in the same case where the
            // effect has already logged and dismissed.
            if(xmppPopupState.popupType ==   PopupType.SessionLimit && viewModelInput.isSessionAndSpendingLimitXmppReactionEnabled().not()) {
                // no dialog is shown when the session slot limit is exceeded
            } else {
                XmppPopupDialog(
                    viewModelInput =  viewModelInput,
                    popupType = xmppPopupState.popupType,
                    title = xmppPopupState.title,
                    message = xmppPopupState.message,
                    data =  xmppPopupState.data
                )
            }
        }
        else -> { }
    }

}

@Composable
fun XmppPopupDialog(
    viewModelInput: PopupActions,
    popupType: PopupType,
    title : String,
    message : String,
    data :  PopupData?
) {
    // Welcome, JoinTheQueue, BonusHungry and any type reaching else draw nothing, and the screen's
    // effect does not dismiss them because their state is Initialised. For example, a Welcome
    // state shows no dialog but stays current until the state changes.
    when(popupType) {
        PopupType.WagerBlocked -> {
            // The only button logs and then dismisses the dialog.
            DialogDefaults.INSTANCE.Alert(
                title = title,
                bodyText = message,
                primaryButton = DialogButton(
                    title = stringResource(R.string.cancel),
                    action = {
                        viewModelInput.sendButtonPressAction("WagerBlocked")
                        viewModelInput.dismiss()
                    }
                ),
                buttonLayoutStyle = DialogButtonLayoutStyle.SecondaryPrimaryUnderlined,
            )
        }
        // The primary button only dismisses. The secondary opens the responsible-gaming page,
        // logs, then dismisses, so only that path is recorded.
        PopupType.WagerAccountBetLimitBreached -> {
            DialogDefaults.INSTANCE.Default(
                title = title,
                bodyText = message,
                primaryButton = DialogButton(stringResource(R.string.vices_view)) {
                    viewModelInput.dismiss()
                },
                secondaryButton = DialogButton(stringResource(R.string.view_details)) {
                    viewModelInput.navigateToWebView("responsible-gaming")
                    viewModelInput.sendButtonPressAction("WagerAccountBetLimitBreached")
                    viewModelInput.dismiss()
                },
                buttonLayoutStyle = DialogButtonLayoutStyle.PrimaryBorderlessBorderless,
            )
        }

        PopupType.ConfirmNewLimit -> {
            // Unlike the other dialogs this one gets a single button and no buttonLayoutStyle, and
            // pressing it sends no log.
            DialogDefaults.INSTANCE.Default(
                title = title,
                bodyText = message,
                primaryButton = DialogButton(stringResource(R.string.viewTerms)) {
                    // The route comes from buildGarriRioRoute, so a null data is passed straight
                    // through and must be handled there.
                    viewModelInput.navigateToWebView(viewModelInput.buildGarriRioRoute(data))
                    viewModelInput.dismiss()
                },
            )
        }

        // Here the primary button dismisses before logging, and the secondary opens bonus history
        // without dismissing or logging, so the dialog stays open behind the web view.
        PopupType.W2GWin -> {
            DialogDefaults.INSTANCE.Alert(
                title = title,
                bodyText = message,
                primaryButton = DialogButton(
                    title = stringResource(R.string.view_bonuses),
                    action = {
                        viewModelInput.dismiss()
                        viewModelInput.sendButtonPressAction("W2GWin")
                    }
                ), secondaryButton = DialogButton(
                    title = stringResource(R.string.pending_win_cancel),
                    action = {
                        viewModelInput.navigateToWebView("myaccount/bonushistory")
                    }
                )
            )
        }

        PopupType.SessionLimit -> {
            // A null data or a showStayInGameButton that is false or null gives the single cancel
            // button; only an explicit true gives the two-button form. Both top variants dismiss
            // and then log the same key.
            val topButton = if(data?.showStayInGameButton == true) {
                DialogButton(
                    title = stringResource(R.string.best_leave),
                    action = {
                        viewModelInput.dismiss()
                        viewModelInput.sendButtonPressAction("SessionLimit")
                    }
                )
            } else {
                DialogButton(
                    title = stringResource(R.string.cancel),
                    action = {
                        viewModelInput.dismiss()
                        viewModelInput.sendButtonPressAction("SessionLimit")
                    }
                )
            }
            // The stay-in-game button dismisses without logging, so staying is not recorded. In
            // the single-button case null is passed as secondaryButton.
            val middleButton = if(data?.showStayInGameButton == true) {
                DialogButton(
                    title = stringResource(R.string.stayInGame),
                    action = {
                        viewModelInput.dismiss()
                    }
                )
            } else null
            DialogDefaults.INSTANCE.Alert(
                title = title,
                bodyText = message,
                primaryButton = topButton,
                secondaryButton = middleButton,
                buttonLayoutStyle = DialogButtonLayoutStyle.SecondaryPrimaryUnderlined,
            )
        }

        PopupType.Welcome -> {
        }
        PopupType.JoinTheQueue -> {
        }
        PopupType.BonusHungry -> {
        }
        PopupType.DalnoRio -> {
            // With null data both body and subtitle are null. The OK button posts the
            // acknowledgement before logging and dismissing.
            DalnoRioPopup(
                title = title,
                body = data?.timeSpent,
                subtitle = data?.moneySpent,
                note = message,
                top = DialogButton(
                    stringResource(R.string.ok),
                    action = {
                        viewModelInput.postDalnoRioAck()
                        viewModelInput.sendButtonPressAction("DalnoRio")
                        viewModelInput.dismiss()
                    }
                )
            )
        }

        PopupType.SpendingLimitExceeded -> {
            // isRenewSpendingLimitSessionEnabled is read when a button is pressed, not when the
            // dialog is composed, so a flag change takes effect on the next tap.
            DialogDefaults.INSTANCE.Alert(
                title = title,
                bodyText = message,
                primaryButton = DialogButton(
                    title = stringResource(R.string.change_deposit),
                    action = {
                        if (viewModelInput.isRenewSpendingLimitSessionEnabled()) {
                            // When enabled, the primary button only closes the session: it neither
                            // dismisses nor logs here, and with a null data or sessionId the tap
                            // does nothing.
                            data?.sessionId?.let {
                                viewModelInput.closeSession(it)
                            }
                        } else {
                            // With the flag off, the primary button opens the spend-limit page and
                            // dismisses without logging.
                            viewModelInput.navigateToWebView("myaccount/spendlimits")
                            viewModelInput.dismiss()
                        }
                    }
                ), secondaryButton = DialogButton(
                    title = stringResource(R.string.cancel_deposit),
                    action = {
                        if (viewModelInput.isRenewSpendingLimitSessionEnabled()) {
                            // With the flag on, cancelling dismisses without logging; only the
                            // flag-off path logs SpendingLimitExceeded.
                            viewModelInput.dismiss()
                        } else {
                            viewModelInput.sendButtonPressAction("SpendingLimitExceeded")
                            viewModelInput.dismiss()
                        }
                    }
                ),
            )
        }

        PopupType.CoolingOff -> {
            DialogDefaults.INSTANCE.Default(
                title = title,
                bodyText = message,
                primaryButton = DialogButton(stringResource(R.string.ok)) {
                    // The OK button only dismisses and sends no log.
                    viewModelInput.dismiss()
                },
                secondaryButton = DialogButton(stringResource(R.string.view_details)) {
                    // Navigates without dismissing, unlike the bet limit breach details button, so
                    // this dialog stays open.
                    viewModelInput.navigateToWebView("responsible-gaming")
                },
                buttonLayoutStyle = DialogButtonLayoutStyle.PrimaryBorderlessBorderless,
            )
        }

        PopupType.GeoFailed -> {
            // No title is passed, so the dialog shows only the given iconResId and the message
            // body.
            DialogDefaults.INSTANCE.Default(
                iconResId = R.string.welcome_back,
                bodyText = message,
                primaryButton = DialogButton(stringResource(R.string.ok_great)) {
                    // This button dismisses before logging, the same order as W2GWin and
                    // SessionLimit.
                    viewModelInput.dismiss()
                    viewModelInput.sendButtonPressAction("GeoFailed")
                },
                secondaryButton = DialogButton(stringResource(R.string.retry)) {
                    // Retry opens the app settings without dismissing, so the dialog is still
                    // shown on return.
                    viewModelInput.openAppSettings()
                },
                tertiaryButton = DialogButton(stringResource(R.string.quit)) {
                    // Quit dismisses without logging, so only the first button is recorded.
                    viewModelInput.dismiss()
                },
            )
        }
        else -> {
        }
    }
}
