/*
 * Hosts the registration Compose screen and turns the view model's one-off effects into activity
 * actions. Both the effect collector and the screen read the same activity-scoped view model, so
 * the screen's actions come back here as effects.
 */
package com.velnedex.ballybet.features.registration.presentation.view

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.ui.Modifier
import androidx.core.view.WindowCompat
import androidx.lifecycle.Lifecycle
import com.velnedex.ballybet.features.registration.presentation.viewmodel.RegistrationViewModel
import com.velnedex.ballybet.features.utils.extensions.repeatOnLifecycleState
import com.velnedex.ballybet.shared.models.navigation.NavigationRoute
import com.velnedex.compose.theme.BallyTheme
import effect.RegistrationEffect
import javax.inject.Inject
import navigation.FeatureNavigator

class RegistrationActivity : Hilt_RegistrationActivity() {
    @Inject lateinit var featureNavigator: FeatureNavigator

    /**
     * Scoped to this activity by viewModels(), so it survives configuration changes and is the
     * same instance the screen receives.
     */
    private val viewModel: RegistrationViewModel by viewModels()

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Content draws behind the system bars; the systemBarsPadding below keeps it clear of
        // them.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        repeatOnLifecycleState(Lifecycle.State.STARTED) {
            viewModel.effects.collect { effect ->
                when(effect) {
                    // Close only ends the activity, without opening another screen.
                    RegistrationEffect.Close -> finish()
                    // Leaving registration for the login screen.
                    RegistrationEffect.Dismiss -> featureNavigator.navigateToFeature(this@RegistrationActivity, NavigationRoute.LoginRoute())
                }
            }
        }

        setContent {
            // Always the light theme, whatever the system setting.
            BallyTheme(darkTheme = false) {
                Box(modifier = Modifier.systemBarsPadding()) {
                    RegistrationScreen(viewModel)
                }
            }
        }
    }
}
