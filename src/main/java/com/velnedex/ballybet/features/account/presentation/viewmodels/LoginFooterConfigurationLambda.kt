/*
 * Wraps the view model's footer-data use case as a no-argument function returning the footer
 * configuration.
 */
package com.velnedex.ballybet.features.account.presentation.viewmodels

private class LoginFooterConfigurationLambda(private val model: LoginViewModel)
    : Function0<LoginFooterConfiguration> {

    override fun invoke(): LoginFooterConfiguration {
        return model.getLoginFooterDataUseCase()
    }
}
