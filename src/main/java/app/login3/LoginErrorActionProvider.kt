package app.login3

import navigation.FeatureNavigator
import com.velnedex.ballybet.shared.models.exception.LoginException

/**
 * Bundles the failed login's exception with navigation and the help link it may open.
 */
data class LoginErrorActionProvider(
    val exception: LoginException,
    val featureNavigator: FeatureNavigator,
    val helpUrl: String
)
