/*
 * Shows the account settings layout and fills its compose view with a header driven by header
 * state from an activity-scoped view model. onCreate inflates the binding, looks up the navigation
 * host's controller and sets the binding root as the content view. Inside repeatOnLifecycleState
 * at CREATED, it collects headerState and renders an AccountHeader for each non-null value.
 */
package com.velnedex.ballybet.features.settings.presentation.accountsettings.views

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.NavHostFragment
import com.velnedex.ballybet.R
import com.velnedex.ballybet.features.settings.presentation.header.AccountHeader
import com.velnedex.ballybet.features.utils.extensions.repeatOnLifecycleState
import com.velnedex.compose.theme.BallyTheme
import databinding.AccountSettingsBinding
import header.AboutViewModel

class AccountSettingsActivity : Hilt_AccountSettingsActivity() {
    private lateinit var binding: AccountSettingsBinding

    /**
     * viewModels() ties this view model to the activity, so it outlives configuration changes of
     * the activity.
     */
    private val viewModel: AboutViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding must exist before setContentView and before the collector touches
        // binding.composeView.
        binding = AccountSettingsBinding.inflate(layoutInflater)

        (this.supportFragmentManager.findFragmentById(R.id.nav_host_settings) as NavHostFragment).navController
        setContentView(binding.root)

        repeatOnLifecycleState(Lifecycle.State.CREATED) {
            viewModel.headerState.collect { headerState ->
                headerState?.let {
                    // Every non-null emission calls setContent again, replacing the header, while
                    // a null value leaves the previous header showing.
                    binding.composeView.setContent {
                        BallyTheme {
                            // The state's titleId and onBackClick are passed as userName and
                            // userNameClick, and logOut is null.
                            AccountHeader(
                                userName = headerState.titleId,
                                userNameClick = headerState.onBackClick,
                                logOut = null
                            )
                        }
                    }
                }
            }
        }
    }

}
