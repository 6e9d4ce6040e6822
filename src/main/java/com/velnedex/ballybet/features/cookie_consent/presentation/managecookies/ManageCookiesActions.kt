/*
 * Routes the manage-cookies popup's callbacks to the hosting activity's CookieConsentViewModel,
 * which each method fetches through the activity's companion accessor. Dismissing accepts all
 * cookies. Toggles rewrite the shared categoryOptions flow. Saving calls saveConsentCookies with
 * null. The policy link opens a web view with a close header.
 */
package com.velnedex.ballybet.features.cookie_consent.presentation.managecookies

import consentoptions.ManageCookiesListener
import kotlinx.coroutines.flow.update

internal class ManageCookiesActions(
    private val activity: ManageCookiesPopupActivity,
) : ManageCookiesListener {
    override fun dismiss() = ManageCookiesPopupActivity.getViewModel(activity).acceptAllCookies()

    override fun setCategoryEnabled(categoryName: String, enabled: Boolean) {
        // update swaps the list atomically: every entry whose name equals categoryName gets the
        // new flag. With no match, the list keeps the same contents.
        ManageCookiesPopupActivity.getViewModel(activity).categoryOptions.update { previous ->
            previous.map {
                if (it.name == categoryName) {
                    it.copy(isEnabled = enabled)
                } else {
                    it
                }
            }
        }
    }

    override fun openCookiePolicy() {
        // The relative path goes to the navigator unchanged.
        val urlToOpen = "api/content/cookie-policy/index.html"

        activity.featureNavigator.navigateToWebView(activity, urlToOpen, showCloseHeader = true)
    }

    override fun onSavePreferences() = ManageCookiesPopupActivity.getViewModel(activity).saveConsentCookies(null)
}
