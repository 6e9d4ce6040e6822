/*
 * An abstract activity base that forwards lifecycle and user-interaction callbacks to a
 * BaseViewModel and reacts to the effects it emits. From onCreate it collects the view model's
 * event flow, showing a toast for XMPP messages and opening the login route with a timeout type on
 * session timeout. Each resume hands onAppResumed to the view model and restarts a collector of
 * the logged-in status. Subclasses can call observeXmppEvents to route XMPP session events through
 * the view model with their own handlers.
 */
package com.velnedex.ballybet.core.ui

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.velnedex.ballybet.core.ui.viewmodel.BaseViewModel
import com.velnedex.ballybet.corecontract.configuration.CoreFeatures
import com.velnedex.ballybet.features.utils.extensions.repeatOnLifecycleState
import com.velnedex.ballybet.shared.models.navigation.LoginNavigationType
import com.velnedex.ballybet.shared.models.navigation.NavigationRoute
import androidx.appcompat.app.AppCompatActivity as ActivityContext
import effects.UiEffect
import events.EventHandler
import app.features.getCoreConfig
import app.features.isFeatureEnabled
import com.velnedex.ballybet.R
import flags.FlagStateSource
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.login.event.EventFlowType
import app.login.event.LoginFlowEvent
import navigation.FeatureNavigator
import receiver.ActivityBroadcastReceiver
import sdk.Sdk
import toast.ToastHelper
import login.ObserveLoggedInStatusUseCase

abstract class BaseActivity : ActivityContext() {

    /**
     * Created lazily through the viewModels delegate and scoped to this activity, so it outlives
     * configuration changes.
     */
    private val viewModel by viewModels<BaseViewModel>()

    private var loggedInStatusJob: Job? = null

    // Set by subclasses that register a receiver; unregistered in onPause
    var broadcastReceiver: ActivityBroadcastReceiver? = null

    @Inject
    lateinit var featureNavigator: FeatureNavigator

    @Inject
    lateinit var eventHandler: EventHandler

    @Inject
    lateinit var onTimeOutProvider: FlagStateSource

    @Inject
    lateinit var observeLoggedInStatusUserCase: ObserveLoggedInStatusUseCase

    @Inject
    lateinit var sdk: Sdk

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fades the new activity in while the previous one holds still.
        overridePendingTransition(R.anim.anim_fade_in, R.anim.hold_activity_transition)
        // Tells the view model whether the activity is being recreated
        viewModel.onCreate(savedInstanceState != null)

        repeatOnLifecycleState(Lifecycle.State.CREATED) {
            viewModel.eventFlow.collect { event ->
                when (event) {
                    is UiEffect.XmppMessage -> {
                        val message = "XMPP message received, message key: ${event.message}"
                        ToastHelper.show(this@BaseActivity, message)
                    }
                    is UiEffect.SessionTimeout -> {
                        featureNavigator.navigateToFeature(this@BaseActivity, NavigationRoute.LoginRoute(LoginNavigationType.Timeout))
                    }
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        viewModel.onPause()
        // The exit animation is applied only when the activity is really closing, not when it is
        // merely covered by another screen.
        if (isFinishing) {
            overridePendingTransition(R.anim.hold_activity_transition, R.anim.anim_fade_out)
        }
        broadcastReceiver?.let { unregisterReceiver(it) }
    }

    /**
     * Final, so every touch or key event that reaches the activity is reported to the view model
     * and subclasses cannot skip it.
     */
    final override fun onUserInteraction() {
        super.onUserInteraction()
        viewModel.onUserInteraction()
    }

    override fun onResume() {
        super.onResume()

        viewModel.onResume {
            onAppResumed()
        }

        // A new collector is launched on every resume, replacing the one from the previous resume,
        // and runs until the next resume or until the activity is destroyed.
        loggedInStatusJob?.cancel()
        loggedInStatusJob = lifecycleScope.launch {
            observeLoggedInStatusUserCase.value
                .collect {
                    // Only a false value is acted on; true emissions are ignored.
                    if (!it) {
                        viewModel.onLoggedOut()
                    }
                }
        }
    }

    /**
     * Hook passed to the view model's onResume as its callback; subclasses override it, and the
     * default does nothing.
     */
    open fun onAppResumed() {
        // no-op
    }

    fun observeXmppEvents(
        actionForConcurrentLogoutEventXmpp: () -> Unit,
        actionForSessionExpiredEventXmpp: () -> Unit,
        actionForOftherEventsXmpp: ((String) -> Unit)?
    ) {
        repeatOnLifecycleState(Lifecycle.State.STARTED) {
            // Collection is tied to the STARTED state, so events are only handled while the
            // activity is visible.
            eventHandler.flowFor(EventFlowType.XmppEventFlow.instance)
                .collect { event ->
                    if (event is LoginFlowEvent.XmppEvent) {
                        viewModel.handleSessionEvent(
                            sessionEvent = event.event,
                            showDebugToast = sdk.getCoreConfig().isFeatureEnabled(CoreFeatures.DEBUG_SHOW_TOAST_FOR_XMPP),
                            onConcurrentLogout = actionForConcurrentLogoutEventXmpp,
                            onSessionExpired = actionForSessionExpiredEventXmpp,
                            onOtherEvent = actionForOftherEventsXmpp
                        )
                    }
                }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
