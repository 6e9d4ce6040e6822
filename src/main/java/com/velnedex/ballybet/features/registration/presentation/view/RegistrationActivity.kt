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
import com.velnedex.ballybet.ui.features.featurenavigator.FeatureNavigatorImpl
import com.velnedex.compose.theme.BallyTheme
import effects.RegistrationEffect
import navigator.FeatureNavigator

/**
 * Screen that shows the registration flow and reacts to one-off effects emitted by
 * RegistrationViewModel.
 */
class RegistrationActivity : base.BaseActivity() {
    lateinit var featureNavigator: FeatureNavigator

    private val viewModel: RegistrationViewModel by viewModels()

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets content draw behind the system bars; the systemBarsPadding on the root Box then
        // keeps it clear of them.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // Effects are collected only while the activity is at least STARTED, so no navigation or
        // finish runs while it is in the background.
        repeatOnLifecycleState(Lifecycle.State.STARTED) {
            viewModel.effects.collect { effect ->
                when(effect) {
                    RegistrationEffect.UpdateRequested -> finish()
                    // Cast throws ClassCastException unless the injected navigator is a
                    // FeatureNavigatorImpl; featureNavigator must also be set before this effect
                    // arrives.
                    RegistrationEffect.NavigateToLogin -> (featureNavigator as FeatureNavigatorImpl).navigateToFeature(this@RegistrationActivity, NavigationRoute.LoginRoute(0))
                    else -> {}
                }
            }
        }

        setContent {
            BallyTheme(null, null, null, false) {
                Box(modifier = Modifier.systemBarsPadding()) {
                    RegistrationScreen(null)
                }
            }
        }
    }
}
