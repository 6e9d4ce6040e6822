/*
 * Shows a cookie-consent dialog inside an activity and finishes the activity when the view model's
 * popupVisibility flow emits true. onCreate starts that collector, passes the SHOULD_FORCE_POPUP
 * extra to checkIfPopupNeeded, then builds a Compose dialog from the view model's popup details.
 * The buttons call the view model's accept actions or open the manage-cookies route, and the body
 * text opens the cookie policy page. Outside touches and back presses are ignored.
 */
package com.velnedex.ballybet.features.cookie_consent.presentation

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import com.velnedex.ballybet.features.utils.extensions.repeatOnLifecycleState
import com.velnedex.ballybet.shared.models.navigation.NavigationRoute
import androidx.compose.foundation.clickable
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import app.util3.DialogDefaults
import com.velnedex.compose.components.dialog.types.Default
import com.velnedex.compose.models.dialog.button.DialogButtonLayoutStyle
import com.velnedex.compose.theme.BallyTheme
import cookieconsent.BaseCookieConsentActivity
import app.cookieconsent.CookieConsentViewModel
import dialogmodels.DialogBody
import app.dialog.DialogButton
import navigation.FeatureNavigator
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest

class CookieConsentPopupActivity : BaseCookieConsentActivity() {

    @Inject
    lateinit var featureNavigator: FeatureNavigator

    private val viewModel by viewModels<CookieConsentViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Close the popup as soon as the view model reports true
        repeatOnLifecycleState(Lifecycle.State.CREATED) {
            viewModel.popupVisibility.collectLatest {
                // A false emission is ignored and leaves the dialog open.
                if (it) {
                    finish()
                }
            }
        }

        // Defaults to false when the launching intent carries no such extra.
        val popupForced = intent.getBooleanExtra("SHOULD_FORCE_POPUP", false)
        viewModel.checkIfPopupNeeded(popupForced)
        setFinishOnTouchOutside(false)

        // Details are read once here, so the dialog texts stay fixed for this activity instance.
        val details = viewModel.getPopupDetails()
        val text = details.minimisedMessage
        val title = details.title
        val primaryButtonText = details.allowAllCookiesButton
        val secondaryButtonText = details.necessaryCookiesButton
        val tertiaryButtonText = details.manageButton

        setContent {
            BallyTheme {
                DialogDefaults.INSTANCE.Default(
                    title = title,
                    bodyText = DialogBody.Custom().apply {
                        content = {
                            Text(text = text, modifier = Modifier.clickable(onClick = ::navigateToCookiePolicy))
                        }
                    },
                    primaryButton = DialogButton(
                        title = primaryButtonText,
                        action = { viewModel.acceptAllCookies() }
                    ),
                    secondaryButton = DialogButton(
                        title = secondaryButtonText,
                        action = { viewModel.acceptOnlyNecessaryCookies() }
                    ),
                    tertiaryButton = DialogButton(
                        title = tertiaryButtonText,
                        action = {
                            featureNavigator.navigateToFeature(this, NavigationRoute.ManageCookieRoute)
                            finish()
                        }
                    ),
                    buttonLayoutStyle = DialogButtonLayoutStyle.PrimaryPrimarySecondary
                )
            }
        }
    }

    private fun navigateToCookiePolicy() {
        featureNavigator.navigateToWebView(
            this,
            "api/content/cookie-policy/index.html",
            showCloseHeader = false,
        )
    }

    /**
     * Overridden without calling super, so the back key cannot dismiss the consent dialog.
     */
    override fun onBackPressed() {
        // Do nothing
    }
}
