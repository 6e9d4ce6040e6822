/*
 * Click action that navigates to the "password-reset" web view via the config's feature navigator,
 * always passing false as the flag.
 */
package com.velnedex.ballybet.features.account.presentation.view.component

import android.content.Context
import app.login3.LoginErrorActionProvider

internal class LoginErrorActionProviderGet2(private val config: LoginErrorActionProvider, private val context: Context): () -> Unit {
    override fun invoke() {
        config.featureNavigator.navigateToWebView(context, "password-reset", false)
    }
}
