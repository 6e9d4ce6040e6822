/*
 * Click action that asks the config's feature navigator to show its help URL in a web view,
 * passing false each time.
 */
package com.velnedex.ballybet.features.account.presentation.view.component

import android.content.Context
import app.login3.LoginErrorActionProvider

internal class LoginErrorActionProviderGet4(private val config: LoginErrorActionProvider, private val context: Context): () -> Unit {
    override fun invoke() {
        config.featureNavigator.navigateToWebView(context, config.helpUrl, false)
    }
}
