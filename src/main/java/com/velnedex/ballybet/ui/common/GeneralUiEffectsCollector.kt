/*
 * Turns popup events from the view model's vertical channel into UI actions on the owning
 * activity. Each event type maps to one action: a navigation-graph destination, a toast, a
 * feature-navigator route, a snackbar, re-running listener setup or deeplink handling. The
 * collector holds only the activity reference and keeps no state between events. Because collect
 * waits for each emit to finish, events are handled one at a time in arrival order.
 */
package com.velnedex.ballybet.ui.common

import android.view.View
import com.velnedex.ballybet.R
import com.velnedex.ballybet.shared.models.navigation.NavigationRoute
import com.google.android.material.snackbar.Snackbar
import java.util.Locale
import kotlinx.coroutines.flow.FlowCollector
import toast.ToastHelper
import uievents.PopupEvent

internal class GeneralUiEffectsCollector(
    private val activity: BaseVerticalActivity
) : FlowCollector<PopupEvent> {
    override suspend fun emit(value: PopupEvent) {
        when (value) {
            is PopupEvent.EmailVerificationPopup -> {
                activity.navController.navigate(R.id.emailConfirmationLandingFragment)
            }
            is PopupEvent.DepositSuccessConfirmationPopup -> {
                ToastHelper.show(activity, activity.getString(R.string.deposit_success_confirmation))
            }
            is PopupEvent.WithdrawalSuccessConfirmationPopup -> {
                ToastHelper.show(activity, activity.getString(R.string.withdraw_success_confirmation))
            }
            is PopupEvent.CookiePopup -> {
                activity.featureNavigator.navigateToFeature(
                    activity,
                    NavigationRoute.CookieConsentRoute(shouldForce = false)
                )
            }
            is PopupEvent.LastLoggedInToast -> {
                // The view model formats the last login time. It receives localized unit labels
                // keyed second through year, two message strings and the device default locale.
                val lastLoggedInText = activity.viewModel.formatLastLoggedInText(
                    mapOf(
                        "second" to activity.getString(R.string.seconds),
                        "minute" to activity.getString(R.string.minutes),
                        "hour" to activity.getString(R.string.hours),
                        "day" to activity.getString(R.string.days),
                        "year" to activity.getString(R.string.years)
                    ), value.lastLoggedInTime,
                    activity.getString(R.string.last_logged_time),
                    activity.getString(R.string.last_login_has_been_updated),
                    Locale.getDefault()
                )

                val view: View?

                if (value.isLastPlayedGameBarVisible) {
                    view = activity.findViewById(R.id.footer_container)
                } else {
                    view = activity.findViewById(R.id.bottom_navigation_container)
                }

                // The integer duration is a custom length in milliseconds, so the snackbar stays
                // for seven seconds. The !! throws NullPointerException if the chosen container
                // view is not in the current layout.
                Snackbar
                    .make(
                        view!!,
                        lastLoggedInText,
                        7000
                    )
                    .setAnchorView(view)
                    .show()
            }
            is PopupEvent.SwitchVertical -> {
                // A vertical switch re-runs the activity's listener setup.
                activity.initListeners()
            }
            is PopupEvent.OpenGameInfo -> {
                activity.handleDeeplink(value.gameInfo)
            }
        }
    }
}
