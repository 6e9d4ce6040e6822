/*
 * Builds the settings about screen. On each view creation it reads the app version from the
 * injected configuration provider. It then pushes a header state to the shared view model. Finally
 * it returns a Compose view that shows the version name and code inside the app theme.
 */
package com.velnedex.ballybet.features.settings.presentation.about.views

import header.AccountHeaderState
import header.AboutViewModel
import about.AboutScreenState
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import app.common.model.AppConfigurationProvider
import com.velnedex.ballybet.R
import com.velnedex.ballybet.features.settings.presentation.about.views.component.AboutScreen
import com.velnedex.compose.theme.BallyTheme
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class AboutFragment: Hilt_AboutFragment() {
    /**
     * Scoped to the host activity, so the header state set below lives on the activity's instance
     * rather than this fragment's.
     */
    private val viewModel: AboutViewModel by activityViewModels()

    @Inject
    lateinit var appVersionProvider: AppConfigurationProvider

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val version = appVersionProvider.getAppVersion()
        // Runs on every view creation, replacing the header with this screen's title and a back
        // action that pops the navigation back stack.
        viewModel.setProperties(
            item = AccountHeaderState(
                titleId = R.string.features_settings_presentation_about_views_account_header_title,
                onBackClick = {
                    findNavController().popBackStack()
                }
            )
        )
        // The version is read once before setContent, so recompositions reuse the same name and
        // code; the code is converted to text for the state.
        return ComposeView(requireContext()).apply {
            setContent {
                BallyTheme { AboutScreen(
                    state = AboutScreenState(
                        version.name,
                        version.code.toString()
                    )
                ) }
            }
        }
    }
}
