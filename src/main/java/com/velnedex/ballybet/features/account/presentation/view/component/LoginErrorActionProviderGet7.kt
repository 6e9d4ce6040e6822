package com.velnedex.ballybet.features.account.presentation.view.component

import android.content.Context
import com.velnedex.ballybet.R
import app.login3.LoginErrorActionProvider

/**
 * Opens the terms page in a web view by appending the terms string resource to the help URL.
 */
internal class LoginErrorActionProviderGet7(private val config: LoginErrorActionProvider, private val context: Context): () -> Unit {
    override fun invoke() {
        config.featureNavigator.navigateToWebView(context, config.helpUrl + context.getString(R.string.account_registration_terms), false)
    }
}
