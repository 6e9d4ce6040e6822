/*
 * Turns elapsed-session timer ticks into popup states and handles the popup's buttons, logout and
 * dismissal. Each tick from the timer becomes one of four reminder states written to
 * dalnoRioState. A logged-out status pauses the timer and emits LoggedOut. Button keys are parsed,
 * usually acknowledged to the EU manager with the path stored by startTimer, and then turned into
 * dismiss effects. Each dismiss effect first updates the dismissed state and only then is emitted,
 * so startTimer should run before any acknowledged action for the path to be included.
 */
package com.velnedex.ballybet.libraries.session_reminder.presentation.viewmodel

import logout.LogoutUseCase
import login.ObserveLoggedInStatusUseCase
import sdk.Sdk
import app.date.DateUtils
import a1.ImageUrls
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.model.RemoteFeatureConfigurationProvider
import app.features.getCoreConfig
import app.features.isFeatureEnabled
import app.session.reminder.DalnoRioAlertConfig
import com.velnedex.ballybet.corecontract.configuration.CoreFeatures
import com.velnedex.ballybet.libraries.session_reminder.data.DalnoRioManagerEU
import com.velnedex.ballybet.libraries.session_reminder.data.DalnoRioTimer
import com.velnedex.ballybet.libraries.session_reminder.presentation.model.DalnoRioAction
import com.velnedex.ballybet.libraries.session_reminder.presentation.state.DalnoRioPopupUIState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import logging.Logger
import mc.AlertHeaderImageProvider
import pc.DalnoRioDismissState
import qc.DalnoRioDismissedStateUpdateUseCase
import dalnorio.AlertButtonViewData
import dalnorio.parseAction
import dalnorio.DalnoRioViewData

internal class DalnoRioPopupViewModel(
    private val observeLoggedInStatusUseCase: ObserveLoggedInStatusUseCase,
    private val dateUtils: DateUtils,
    private val logoutUseCase: LogoutUseCase,
    private val europeDalnoRio: DalnoRioManagerEU,
    private val sdk: Sdk,
    private val remoteFeatureConfigurationProvider: RemoteFeatureConfigurationProvider,
    private val dalnoRioDismissedStateUpdateUseCase: DalnoRioDismissedStateUpdateUseCase,
    private val alertHeaderImageProvider: AlertHeaderImageProvider,
    private val dalnoRioTimer: DalnoRioTimer
) : ViewModel() {

    /**
     * Null until the first tick arrives; after that, each tick replaces the whole value.
     */
    val dalnoRioState: MutableStateFlow<DalnoRioState?> = MutableStateFlow(null)
    /**
     * Created with no replay or buffer, so emit suspends until current collectors receive the
     * event, and an event emitted with no collector is lost.
     */
    val loggedOutEvents: MutableSharedFlow<DalnoRioPopupUIState> = MutableSharedFlow()
    /**
     * Built the same way as loggedOutEvents; each effect is emitted only after the dismissed-state
     * update for it has returned.
     */
    val dismissEffects = MutableSharedFlow<DalnoRioAction2>()

    private fun isShowCurrentTimeEnabled(): Boolean =
        sdk.getCoreConfig().isFeatureEnabled(CoreFeatures.SESSION_REMINDER_SHOW_CURRENT_TIME)

    /**
     * Written by startTimer and read by onAction for acknowledgements; while it is null, the
     * acknowledgement is sent with an empty path.
     */
    private var pendingPath: String? = null

    init {
        viewModelScope.launch {
            dalnoRioTimer.ticks.collect { elapsedMillis ->
                val minutesElapsed = (elapsedMillis / 60_000).toInt()
                val formattedElapsedTime = dateUtils.formatElapsedTime(elapsedMillis)

                // The flags are checked in order, so if both the reality-check flag and the
                // sixty-minute flag are on, the reality-check branch wins.
                val state = when {
                    remoteFeatureConfigurationProvider.isSessionRemindersRealityCheckSessions() -> {
                        val config = europeDalnoRio.appConfigurationManager.getSyncState()
                        val alertsList = config.alerts
                        // With 3 alerts and a count of 5, minOf(5, 2) picks index 2, the third
                        // alert.
                        val index = europeDalnoRio.alertIntervalTracker.count
                        // Once the index passes the end of the list the last alert keeps being shown
                        val alert = alertsList?.let { it.getOrNull(minOf(index, it.size - 1)) }
                        // An empty list gives minOf(count, -1) = -1, and getOrNull(-1) returns
                        // null, so an empty or missing list leads to the plain reality-check
                        // reminder.
                        val viewData = alert?.let { buildViewData(it) }

                        if (viewData != null) {
                            DalnoRioState.EscalatingWarnings(viewData, formattedElapsedTime)
                        } else {
                            DalnoRioState.RealityCheckReminder(
                                formattedElapsedTime = formattedElapsedTime,
                                currentTime = dateUtils.getCurrentTime().takeIf { isShowCurrentTimeEnabled() }
                            )
                        }
                    }
                    remoteFeatureConfigurationProvider.isSixtyMinutesDalnoRio() -> {
                        DalnoRioState.OneHourReminder(minutesElapsed)
                    }
                    else -> {
                        DalnoRioState.DefaultReminder(
                            formattedElapsedTime = formattedElapsedTime,
                            currentTime = if (isShowCurrentTimeEnabled()) dateUtils.getCurrentTime() else null
                        )
                    }
                }

                dalnoRioState.value = state
            }
        }

        viewModelScope.launch {
            // Every status emission is passed on, but only false values have any effect.
            observeLoggedInStatusUseCase.value.collect { isLoggedIn ->
                emitLoggedOutState(isLoggedIn)
            }
        }

        viewModelScope.launch {
            // Runs once per ViewModel instance, in its own coroutine, so the dismissed state
            // starts out reset.
            dalnoRioDismissedStateUpdateUseCase.update(DalnoRioDismissState.Reset)
        }
    }

    /**
     * Copies the alert's text fields as they are. The header image URL is built from the
     * environment's base URL, the image path and the alert's image. Each button's action string
     * goes through parseAction. A missing secondary button stays null.
     */
    private fun buildViewData(alert: DalnoRioAlertConfig): DalnoRioViewData =
        DalnoRioViewData(
            title = alert.headerTitle,
            imageUrl = ImageUrls.build(
                alertHeaderImageProvider.environmentProvider.baseUrl,
                alertHeaderImageProvider.environmentProvider.imagePath,
                alert.headerImage
            ),
            subTitle = alert.subTitle,
            showDivider = alert.showDivider,
            content = alert.content,
            primaryButton = with(alert.primaryButton) {
                AlertButtonViewData(
                    action = parseAction(action),
                    title = title,
                    countdown = countdown
                )
            },
            secondaryButton = alert.secondaryButton?.let { button ->
                AlertButtonViewData(
                    action = parseAction(button.action),
                    title = button.title,
                    countdown = button.countdown
                )
            }
        )

    private suspend fun emitLoggedOutState(isLoggedIn: Boolean) {
        // A logged-in value does nothing.
        if (isLoggedIn) return
        // Stops the session timer before announcing the logout
        dalnoRioTimer.isPaused.value = true
        loggedOutEvents.emit(DalnoRioPopupUIState.LoggedOut)
    }

    /**
     * Both steps run one after the other in one coroutine, so a collector of dismissEffects sees
     * the effect only after the dismissed state is stored. Only the logout effect asks for
     * DismissAndLogout.
     */
    private fun emitDismissEffect(effect: DalnoRioAction2) {
        viewModelScope.launch {
            val state = when (effect) {
                DalnoRioAction2.DismissAfterViewResponsibleGamblingTools.INSTANCE,
                DalnoRioAction2.DismissAfterViewSessionLimits.INSTANCE,
                DalnoRioAction2.DismissAfterContinuePlaying.INSTANCE,
                DalnoRioAction2.DismissAfterViewGamingHistory.INSTANCE,
                DalnoRioAction2.DismissAfterViewHelpAndSupport.INSTANCE,
                DalnoRioAction2.DismissAfterTransactionHistory.INSTANCE -> DalnoRioDismissState.Dismiss
                DalnoRioAction2.DismissAfterLogOut.INSTANCE -> DalnoRioDismissState.DismissAndLogout
                // The Java effect class is not sealed; every effect is listed above.
                else -> DalnoRioDismissState.Dismiss
            }
            dalnoRioDismissedStateUpdateUseCase.update(state)
            dismissEffects.emit(effect)
        }
    }

    /**
     * The logout runs in viewModelScope, so it stops if the ViewModel is cleared first.
     */
    fun logout() {
        viewModelScope.launch {
            logoutUseCase.execute()
        }
    }

    /**
     * Continue-playing is the only action whose handling depends on a flag. Every other supported
     * action is always acknowledged with the stored path.
     */
    fun onAction(key: String) {
        when (parseAction(key)) {
            DalnoRioAction.CONTINUE_PLAYING ->
                if (remoteFeatureConfigurationProvider.isSessionRemindersRealityCheckSessions()) {
                    postDalnoRioAcknowledge(DalnoRioAction.CONTINUE_PLAYING, pendingPath)
                } else {
                    // On this path no acknowledgement is posted. The timer is paused, and the
                    // dismiss effect is launched once that job completes.
                    viewModelScope.launch {
                        dalnoRioTimer.isPaused.value = true
                    }.invokeOnCompletion {
                        emitDismissEffect(DalnoRioAction2.DismissAfterContinuePlaying.INSTANCE)
                    }
                }
            DalnoRioAction.VIEW_TRANSACTION_HISTORY ->
                postDalnoRioAcknowledge(DalnoRioAction.VIEW_TRANSACTION_HISTORY, pendingPath)
            DalnoRioAction.LOGOUT ->
                postDalnoRioAcknowledge(DalnoRioAction.LOGOUT, pendingPath)
            DalnoRioAction.VIEW_RESPONSIBLE_GAMBLING_TOOLS ->
                postDalnoRioAcknowledge(DalnoRioAction.VIEW_RESPONSIBLE_GAMBLING_TOOLS, pendingPath)
            DalnoRioAction.HELP_AND_SUPPORT ->
                postDalnoRioAcknowledge(DalnoRioAction.HELP_AND_SUPPORT, pendingPath)
            DalnoRioAction.VIEW_GAMING_HISTORY ->
                postDalnoRioAcknowledge(DalnoRioAction.VIEW_GAMING_HISTORY, pendingPath)
            DalnoRioAction.VIEW_SESSION_LIMITS ->
                postDalnoRioAcknowledge(DalnoRioAction.VIEW_SESSION_LIMITS, pendingPath)
            // Unknown keys are only logged, so the popup gets no dismiss effect for them.
            DalnoRioAction.UNSUPPORTED -> Logger.e("Unsupported action")
        }
    }

    fun startTimer(path: String?, countDownInMs: Long) {
        // The path is stored before the timer starts, so actions taken after this call use it.
        pendingPath = path
        viewModelScope.launch {
            dalnoRioTimer.startTimer(countDownInMs)
        }
    }

    private fun postDalnoRioAcknowledge(
        action: DalnoRioAction,
        path: String?
    ) {
        viewModelScope.launch {
            // The acknowledgement is the enum constant's name, for example "LOGOUT". A path of
            // "/limits" is sent as "limits", and a null path is sent as "".
            europeDalnoRio.postDalnoRioAcknowledge(
                acknowledgment = action.name,
                path = path?.removePrefix("/") ?: ""
            )
        }.invokeOnCompletion {
            when (action) {
                DalnoRioAction.VIEW_SESSION_LIMITS ->
                    emitDismissEffect(DalnoRioAction2.DismissAfterViewSessionLimits.INSTANCE)

                DalnoRioAction.VIEW_TRANSACTION_HISTORY ->
                    emitDismissEffect(DalnoRioAction2.DismissAfterTransactionHistory.INSTANCE)

                DalnoRioAction.VIEW_RESPONSIBLE_GAMBLING_TOOLS ->
                    emitDismissEffect(DalnoRioAction2.DismissAfterViewResponsibleGamblingTools.INSTANCE)

                DalnoRioAction.CONTINUE_PLAYING ->
                    emitDismissEffect(DalnoRioAction2.DismissAfterContinuePlaying.INSTANCE)

                DalnoRioAction.LOGOUT ->
                    emitDismissEffect(DalnoRioAction2.DismissAfterLogOut.INSTANCE)

                DalnoRioAction.VIEW_GAMING_HISTORY ->
                    emitDismissEffect(DalnoRioAction2.DismissAfterViewGamingHistory.INSTANCE)

                DalnoRioAction.HELP_AND_SUPPORT ->
                    emitDismissEffect(DalnoRioAction2.DismissAfterViewHelpAndSupport.INSTANCE)

                // parseAction can produce UNSUPPORTED, but onAction logs that case itself and
                // never posts it, so this branch is not reached from onAction.
                DalnoRioAction.UNSUPPORTED -> Logger.e("Post Session reminder action unsupported")
            }
        }
    }
}
