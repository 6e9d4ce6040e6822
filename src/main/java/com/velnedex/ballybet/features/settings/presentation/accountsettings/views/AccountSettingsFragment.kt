/*
 * Hosts the account settings menu as a Compose screen and turns the view model's one-off effects
 * into navigation. onCreate starts collecting effects, which are routed either through the
 * injected NavController or the FeatureNavigator. onCreateView first publishes a header state to a
 * view model shared with the host activity, then returns a ComposeView. That view redraws each
 * time the settings state changes.
 */
package com.velnedex.ballybet.features.settings.presentation.accountsettings.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch
import androidx.navigation.NavController
import com.velnedex.ballybet.R
import com.velnedex.ballybet.features.settings.presentation.accountsettings.viewmodel.AccountSettingsViewModel
import com.velnedex.ballybet.features.settings.presentation.accountsettings.views.screen.AccountSettingsMenuScreen
import com.velnedex.ballybet.features.utils.extensions.repeatOnLifecycleState
import com.velnedex.ballybet.shared.models.navigation.NavigationRoute
import com.velnedex.compose.theme.BallyTheme
import dagger.hilt.android.AndroidEntryPoint
import navigation.FeatureNavigator
import header.AboutViewModel
import header.AccountHeaderState
import utils.IntentUtils
import javax.inject.Inject
import accountsettings.AccountSettingsState
import accountsettings.AccountSettingsUiEffect

@AndroidEntryPoint(Fragment::class)
class AccountSettingsFragment : Hilt_AccountSettingsFragment() {

    /**
     * Scoped to this fragment, so it supplies both the effects collected in onCreate and the state
     * rendered in onCreateView.
     */
    private val accountSettingsViewModel: AccountSettingsViewModel by viewModels()

    /**
     * Activity-scoped, so the header state written below is seen by anything else in the activity
     * that reads this model.
     */
    private val headerViewModel: AboutViewModel by activityViewModels()

    @Inject
    lateinit var featureNavigator: FeatureNavigator

    @Inject
    lateinit var intentUtils: IntentUtils

    @Inject
    lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        repeatOnLifecycleState(Lifecycle.State.CREATED) {
            accountSettingsViewModel.uiEffects.collect { uiEffect ->
                when(uiEffect) {
                    // Goes to the dashboard destination by id rather than popping the back stack.
                    AccountSettingsUiEffect.NavigateBack -> navController.navigate(R.id.dashboard_menu_item)
                    AccountSettingsUiEffect.OpenSettings ->  featureNavigator.navigateToFeature(requireContext(),
                        NavigationRoute.CookieConsentRoute(true))
                    AccountSettingsUiEffect.OpenAccountDetails -> navController.navigate(R.id.settings_fragment)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The header's back action closes the whole activity, not just this fragment.
        headerViewModel.headerState.value = AccountHeaderState(R.string.caq_settings_title,
            onBackClick = {
                requireActivity().finish()
            })
        return ComposeView(requireContext()).apply {
            viewLifecycleOwner.lifecycleScope.launch {
            // Collection restarts whenever the view lifecycle reaches CREATED and is cancelled
            // once it drops below that.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                accountSettingsViewModel.uiState.collect {
                    // Every emitted state calls setContent again, replacing the previous
                    // composition content.
                    setContent {
                        BallyTheme {
                            // Any state other than Content renders only the empty theme.
                            if (it is AccountSettingsState.Content) {
                                AccountSettingsMenuScreen(
                                    state = it,
                                    eventHandler = accountSettingsViewModel.inputs
                                )
                            }
                        }
                    }
                }
            }
            }
        }
    }
}
