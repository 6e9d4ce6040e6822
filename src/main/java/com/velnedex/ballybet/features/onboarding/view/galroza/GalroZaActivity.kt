/*
 * Hosts the vertical selection screen: on creation it merges the state abbreviation from the
 * launching intent with texts and image locations from the view model into one screen
 * configuration. It then renders GalroZaScreen inside BallyTheme, passing the view model as the
 * click callback and a white logo URL from the injected provider.
 */
package com.velnedex.ballybet.features.onboarding.view.galroza

import logo.LogoProvider
import app.onboarding.selection.GalroZaBaseActivity
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import app.galroza.GalroZaScreenConfiguration
import com.velnedex.ballybet.features.onboarding.viewmodel.galroza.GalroZaViewModel
import com.velnedex.ballybet.shared.contracts.main.logoprovider.ProductLogoColor
import com.velnedex.compose.theme.BallyTheme
import javax.inject.Inject

class GalroZaActivity : GalroZaBaseActivity() {

    /**
     * Obtained lazily through the activity's view model store, so the same instance is returned
     * across configuration changes such as rotation.
     */
    private val viewModel : GalroZaViewModel by viewModels()

    /**
     * Field-injected; it must be set before onCreate reaches buildLogoUrl, otherwise reading this
     * lateinit property throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var logoProvider: LogoProvider

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The configuration is read once from the view model's current value, so later changes to
        // galroZaConfiguration do not reach this screen; a missing intent extra becomes
        // an empty state abbreviation.
        val screenConfiguration = GalroZaScreenConfiguration(
            intent.getStringExtra(VERTICAL_SELECTION_KEY)?: "",
            viewModel.galroZaConfiguration.sportsButtonText,
            viewModel.galroZaConfiguration.casinoButtonText,
            viewModel.galroZaConfiguration.promptText,
            viewModel.galroZaConfiguration.imageDirectory,
            viewModel.galroZaConfiguration.imageBgDirectory
        )

        setContent {
            BallyTheme {
                GalroZaScreen(
                    inputs = viewModel.self,
                    galroZaConfiguration = screenConfiguration,
                    logoUrl = logoProvider.buildLogoUrl(ProductLogoColor.WHITE)
                )
            }
        }
    }

    companion object {
        /**
         * Intent extra key under which the launcher must put the selected state's abbreviation.
         */
        const val VERTICAL_SELECTION_KEY = "vertical_selection_key"
    }
}
