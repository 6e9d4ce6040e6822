/*
 * Shows a session-reminder popup as its own activity. onCreate reads the played time and an
 * acknowledge path from the launching intent, hands them to the view model's timer, and then draws
 * the dialog that matches the view model's current reminder state. Dialog buttons send string keys
 * back to the view model, which answers with dismiss effects. Each effect is handled here by
 * navigating elsewhere where needed and then finishing. Separate collectors also close the popup
 * on a logged-out event, on a timeout event, or when the timeout provider reports an active
 * reserved logout.
 */
package com.velnedex.ballybet.libraries.session_reminder.presentation

import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.Lifecycle
import app.lanlavex.DalnoRioBaseActivity
import com.velnedex.ballybet.features.utils.extensions.repeatOnLifecycleState
import com.velnedex.ballybet.libraries.session_reminder.presentation.screen.EscalatingWarningsDialogComponent
import com.velnedex.ballybet.libraries.session_reminder.presentation.screen.OneHourDalnoRioDialogComponent
import com.velnedex.ballybet.libraries.session_reminder.presentation.screen.RealityCheckDialogComponent
import com.velnedex.ballybet.libraries.session_reminder.presentation.screen.DalnoRioDefaultDialogComponent
import com.velnedex.ballybet.libraries.session_reminder.presentation.state.DalnoRioPopupUIState
import com.velnedex.ballybet.libraries.session_reminder.presentation.viewmodel.DalnoRioAction2
import com.velnedex.ballybet.libraries.session_reminder.presentation.viewmodel.DalnoRioPopupViewModel
import com.velnedex.ballybet.libraries.session_reminder.presentation.viewmodel.DalnoRioState
import com.velnedex.ballybet.shared.models.navigation.LoginNavigationType
import com.velnedex.ballybet.shared.models.navigation.NavigationRoute
import com.velnedex.compose.theme.BallyTheme
import formatting.formatPlayedDateTime
import kotlinx.coroutines.flow.collectLatest

class DalnoRioPopupActivity : DalnoRioBaseActivity() {

    /**
     * Obtained through viewModels(), so the same instance is kept across configuration changes of
     * this activity.
     */
    private val viewModel: DalnoRioPopupViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Falls back to 0 when the intent has no extras, and Bundle.getLong also returns 0 when
        // the key is absent.
        val totalPlayedSeconds = intent.extras?.getLong("TOTAL_PLAY_TIME_TAG") ?: 0L
        // May be null when the extra is missing, and it is passed on to the timer as is.
        val acknowledgeUrl = intent.extras?.getString("ACKNOWLEDGE_URL")
        // Started before any collector or content is set up, with the raw played-time extra passed
        // as the countdown argument.
        viewModel.startTimer(
            path = acknowledgeUrl,
            countDownInMs = totalPlayedSeconds
        )

        // Only a LoggedOut value closes the popup, and any other emitted state is ignored.
        repeatOnLifecycleState(Lifecycle.State.STARTED) {
            viewModel.loggedOutEvents.collect { state ->
                if (state == DalnoRioPopupUIState.LoggedOut) {
                    finish()
                }
            }
        }

        repeatOnLifecycleState(Lifecycle.State.STARTED) {
            viewModel.dismissEffects.collect {
                when (it) {
                    is DalnoRioAction2.DismissAfterContinuePlaying -> finish()

                    is DalnoRioAction2.DismissAfterLogOut -> {
                        // The view model logs out first, then the login screen opens with the
                        // OnLogout navigation type, and only after that does the popup close.
                        viewModel.logout()
                        featureNavigator.navigateToFeature(
                            this@DalnoRioPopupActivity,
                            NavigationRoute.LoginRoute(LoginNavigationType.OnLogout)
                        )

                        finish()
                    }

                    is DalnoRioAction2.DismissAfterTransactionHistory -> {
                        // Each history, help or tools branch opens a web view for a fixed path
                        // with a close header and then finishes, so the popup does not remain
                        // behind the opened page.
                        featureNavigator.navigateToWebView(
                            this@DalnoRioPopupActivity,
                            "paymentHistory",
                            showCloseHeader = true
                        )
                        finish()
                    }

                    DalnoRioAction2.DismissAfterViewGamingHistory.INSTANCE -> {
                        featureNavigator.navigateToWebView(
                            this@DalnoRioPopupActivity,
                            "gamingHistory",
                            showCloseHeader = true
                        )
                        finish()
                    }

                    DalnoRioAction2.DismissAfterViewHelpAndSupport.INSTANCE -> {
                        featureNavigator.navigateToWebView(
                            this@DalnoRioPopupActivity,
                            "hc/en-gb",
                            showCloseHeader = true
                        )
                        finish()
                    }

                    DalnoRioAction2.DismissAfterViewResponsibleGamblingTools.INSTANCE -> {
                        featureNavigator.navigateToWebView(
                            this@DalnoRioPopupActivity,
                            "responsible-gaming",
                            showCloseHeader = true
                        )
                        finish()
                    }

                    DalnoRioAction2.DismissAfterViewSessionLimits.INSTANCE -> {
                        featureNavigator.navigateToWebView(
                            this@DalnoRioPopupActivity,
                            "account/self-exclusion",
                            showCloseHeader = true
                        )
                        finish()
                    }
                }
            }

        }

        // These two collectors are tied to the CREATED state, unlike the STARTED ones above. Any
        // timeout event shows the provider's timeout UI and closes the popup, whatever value the
        // event carries.
        repeatOnLifecycleState(Lifecycle.State.CREATED) {
            onTimeOutProvider.events.collect {
                onTimeOutProvider.show()
                finish()
            }
        }

        repeatOnLifecycleState(Lifecycle.State.CREATED) {
            // collectLatest finishes only on true, and false values leave the popup open.
            onTimeOutProvider.active.collectLatest { isReservedLogout: Boolean ->
                if (isReservedLogout) finish()
            }
        }

        // Back presses are consumed without any action
        onBackPressedDispatcher.addCallback {}

        // The dialog shown follows the current DalnoRioState type; any other state value
        // renders nothing.
        setContent {
            BallyTheme {
                val dalnoRioState = viewModel.dalnoRioState
                    .collectAsState(totalPlayedSeconds)
                    .value

                when (dalnoRioState) {
                    is DalnoRioState.EscalatingWarnings -> {
                        // Button keys go straight to onAction, and the resulting effect arrives
                        // through the dismissEffects collector above.
                        EscalatingWarningsDialogComponent(escalatingWarnings = dalnoRioState) { key ->
                            viewModel.onAction(key)
                        }
                    }

                    is DalnoRioState.RealityCheckReminder -> {
                        // The body text is built from the state's elapsed time and its current
                        // time.
                        RealityCheckDialogComponent(
                            bodyText = formatPlayedDateTime(
                                dalnoRioState.formattedElapsedTime,
                                dalnoRioState.currentTime
                            ),

                            ) { key: String ->
                            viewModel.onAction(key)
                        }
                    }

                    is DalnoRioState.OneHourReminder -> {
                        // This dialog's callback closes the popup directly instead of sending a
                        // key to the view model, so no dismiss effect is produced for it.
                        OneHourDalnoRioDialogComponent(type = dalnoRioState) {
                            finish()
                        }
                    }

                    is DalnoRioState.DefaultReminder -> {
                        DalnoRioDefaultDialogComponent(
                            bodyText = formatPlayedDateTime(
                                dalnoRioState.formattedElapsedTime,
                                dalnoRioState.currentTime
                            ),
                        ) { key: String ->
                            viewModel.onAction(key)
                        }
                    }
                }
            }
        }

        // Touches outside the window do not close the activity. Together with the empty back
        // handler, this means the popup closes only through the collectors and dialog callbacks
        // above.
        setFinishOnTouchOutside(false)
    }
}
