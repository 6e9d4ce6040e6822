/*
 * Maps a link string to an in-app NavigationRoute, or null when it should not route in the app;
 * checks run in order and the first match wins, and canResolve only asks whether resolve gives a
 * route.
 */
package app.navigation3

import com.velnedex.ballybet.shared.models.navigation.NavigationRoute
import com.velnedex.ballybet.shared.models.navigation.NavigationRoute.DepositRoute
import com.velnedex.ballybet.shared.models.navigation.NavigationRoute.LoginRoute
import com.velnedex.ballybet.shared.models.navigation.NavigationRoute.OtpSetupRoute
import com.velnedex.ballybet.shared.models.navigation.NavigationRoute.RegistrationRoute
import help.HelpUrlProvider
import navigation.NavigationLinkResolver

class HelpAwareNavigationResolver(
    private val helpUrlProvider: HelpUrlProvider
) : NavigationLinkResolver {

    override fun resolve(link: String): NavigationRoute? = when {
        // A link containing the help URL returns null before any other check, even if it also
        // holds the login or deposit path.
        link.contains(helpUrlProvider.helpUrl()) -> null

        link == "sports" -> NavigationRoute.SportsRoute
        link == "casino" -> NavigationRoute.CasinoRoute

        link == LoginRoute.LOGIN_PATH || link.contains(LoginRoute.LOGIN_PATH) -> LoginRoute()
        link.contains(LoginRoute.QUICK_LOGIN_PATH) -> LoginRoute()

        link == RegistrationRoute.path -> RegistrationRoute

        link == "paymentsLobby" -> DepositRoute
        // && binds tighter than ||, so an exact deposit path always matches, while a link merely
        // containing it is rejected if it has any of the four excluded fragments and then falls on
        // to the OTP check.
        link == DepositRoute.path || link.contains(DepositRoute.path) &&
            !link.contains("depositSuccessful") &&
            !link.contains("responsible-gaming#deposit-limits") &&
            !link.contains("myaccount/depositlimits") &&
            !link.contains("responsible-gaming/history/depositlimit") -> DepositRoute

        link == OtpSetupRoute.path || link.contains(OtpSetupRoute.path) -> OtpSetupRoute
        else -> null
    }

    override fun canResolve(link: String): Boolean = resolve(link) != null
}
