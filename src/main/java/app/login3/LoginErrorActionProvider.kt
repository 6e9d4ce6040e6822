package app.login3

import android.content.Context
import navigation.FeatureNavigator
import com.velnedex.ballybet.shared.models.exception.LoginException
import com.velnedex.ballybet.features.account.presentation.view.component.LoginErrorActionProviderGet1
import com.velnedex.ballybet.features.account.presentation.view.component.LoginErrorActionProviderGet12
import com.velnedex.ballybet.features.account.presentation.view.component.LoginErrorActionProviderGet3
import com.velnedex.ballybet.features.account.presentation.view.component.LoginErrorActionProviderGet7

/**
 * Bundles the failed login's exception with navigation and the help link it may open.
 */
data class LoginErrorActionProvider(
    val exception: LoginException,
    val featureNavigator: FeatureNavigator,
    val helpUrl: String
) {
    /**
     * What a tap on the shown error does: credential and lockout errors open the password reset,
     * the terms error the terms page of the help centre, account restrictions the help centre;
     * any other error does nothing.
     */
    fun get(context: Context): () -> Unit = when (exception) {
        is LoginException.InvalidCredentials,
        is LoginException.InvalidCredentialsWithAttempts,
        is LoginException.ExceededMaxLoginAttempts,
        is LoginException.BiometricInvalidCredentials -> LoginErrorActionProviderGet1(this, context)
        is LoginException.TermsAndConditions -> LoginErrorActionProviderGet7(this, context)
        is LoginException.AccountCloseGeneric,
        is LoginException.AccountCloseNoReason,
        is LoginException.AccountCloseFailedKyc,
        is LoginException.AccountCloseExclusionStatus,
        is LoginException.AccountCoolOff,
        is LoginException.AccountBanned,
        is LoginException.ConcurrentLoginDetected -> LoginErrorActionProviderGet3(this, context)
        else -> LoginErrorActionProviderGet12
    }
}
