/*
 * Shows the cookie-management popup as a Compose activity, built from the view model's popup
 * details and its observed category options. User actions go to a ManageCookiesActions bound to
 * this activity, which reaches the same view model through the companion accessor. The view model
 * therefore holds the popup's state for both. The activity finishes itself when popupVisibility
 * emits true.
 */
package com.velnedex.ballybet.features.cookie_consent.presentation.managecookies

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.Lifecycle
import com.velnedex.ballybet.features.utils.extensions.repeatOnLifecycleState
import com.velnedex.compose.components.dialog.managecookies.ManageCookiesConsentComponent
import com.velnedex.compose.theme.BallyTheme
import cookieconsent2.BaseComposeActivity
import cookieconsent2.CookieConsentViewModel
import kotlinx.coroutines.flow.collectLatest
import navigation.FeatureNavigator
import javax.inject.Inject

class ManageCookiesPopupActivity : BaseComposeActivity() {

    /**
     * viewModels returns a Lazy, so the view model is only resolved on first access of the
     * property below.
     */
    private val viewModelDelegate = viewModels<CookieConsentViewModel>()
    private val viewModel: CookieConsentViewModel
        get() = viewModelDelegate.value

    @Inject
    lateinit var featureNavigator: FeatureNavigator

    // Back presses are ignored while the popup is shown.
    override fun onBackPressed() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Close the popup as soon as the view model reports it should go away.
        repeatOnLifecycleState(Lifecycle.State.CREATED) {
            viewModel.popupVisibility.collectLatest { visible ->
                if (visible) finish()
            }
        }

        setContent {
            BallyTheme {
                // collectAsState recomposes this content whenever ManageCookiesActions updates
                // categoryOptions, so toggles show at once.
                val options by viewModel.categoryOptions.collectAsState()
                // This runs again on every recomposition.
                val popupDetails = viewModel.getPopupDetails()

                ManageCookiesConsentComponent(
                    manageCookiesTitle = popupDetails.manageTitle,
                    manageCookiesMessage = popupDetails.manageMessage,
                    cookiePolicy = popupDetails.cookiePolicy,
                    acceptButton = popupDetails.acceptButton,
                    alwaysActive = popupDetails.alwaysActive,
                    saveSettings = popupDetails.saveSettings,
                    categoryOptions = options,
                    managePopupListener = ManageCookiesActions(this),
                )
            }
        }
    }

    companion object {
        /**
         * The accessor is internal because the viewModel property is private, and
         * ManageCookiesActions needs it.
         */
        internal fun getViewModel(activity: ManageCookiesPopupActivity) = activity.viewModel
    }
}
