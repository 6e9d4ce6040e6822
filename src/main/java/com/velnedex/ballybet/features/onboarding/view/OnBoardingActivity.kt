/*
 * Hosts the onboarding Compose screen and turns the view model's one-off events into navigation.
 * The activity and OnBoardingScreen share one OnBoardingViewModel, so button taps made in the
 * screen come back here as events. A button route either opens an in-app feature, opens a web
 * view, or opens nothing, and the activity then closes itself.
 */
package com.velnedex.ballybet.features.onboarding.view

import com.velnedex.ballybet.core.ui.BaseActivity
import android.app.Activity
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import com.velnedex.ballybet.features.onboarding.viewmodel.OnBoardingViewModel
import com.velnedex.ballybet.features.utils.extensions.repeatOnLifecycleState
import com.velnedex.ballybet.shared.models.navigation.NavigationRoute
import com.velnedex.compose.theme.BallyTheme
import dagger.hilt.android.AndroidEntryPoint
import app.navigation8.OnBoardingEvent
import javax.inject.Inject
import navigation.NavigationLinkResolver

@AndroidEntryPoint
class OnBoardingActivity : OnBoardingBaseActivity() {

    companion object {
        const val defaultResultCode = Activity.RESULT_CANCELED
    }

    @Inject
    lateinit var featureMapper: NavigationLinkResolver

    /**
     * Created with viewModels(), so it is the same activity-scoped instance that hiltViewModel()
     * returns inside OnBoardingScreen; without that sharing, clicks would reach a view model whose
     * events are never collected here.
     */
    private val viewModelDelegate: OnBoardingViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            BallyTheme {
                OnBoardingScreen()
            }
        }

        repeatOnLifecycleState(state = Lifecycle.State.STARTED) {
            viewModelDelegate.events.collect { event ->
                when (event) {
                    is OnBoardingEvent.ButtonClicked -> {
                        val route = event.route

                        // A route the resolver accepts but maps to null is dropped silently; a
                        // rejected route opens as a web link unless it is empty, in which case
                        // nothing opens.
                        if (featureMapper.canResolve(route)) {
                            featureMapper.resolve(route)?.let {
                                featureNavigator.navigateToFeature(
                                    this@OnBoardingActivity,
                                    it
                                )
                            }
                        } else if (route.isNotEmpty()) {
                            // if it can't be resolved we fallback into a web view
                            featureNavigator.navigateToWebView(
                                this@OnBoardingActivity,
                                link = route,
                                showCloseHeader = false
                            )
                        }

                        // Runs for every ButtonClicked, including the empty-route case, so any
                        // button press ends onboarding.
                        finish()
                    }

                    OnBoardingEvent.CompleteOnBoarding -> {
                        finish()
                    }

                    // Cookie consent is opened without forcing it, and unlike the other events the
                    // activity is not finished.
                    OnBoardingEvent.ShowCookieConsent -> {
                        featureNavigator.navigateToFeature(
                            this@OnBoardingActivity,
                            NavigationRoute.CookieConsentRoute(shouldForce = false)
                        )
                    }
                }
            }
        }
    }
}
