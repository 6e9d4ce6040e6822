/*
 * Models every screen the app can navigate to as a closed, sealed set of routes. Screens that need
 * no input are data objects. Screens that need input carry it as data-class properties, usually
 * with defaults, so a caller can build the common case without arguments. Each route overrides
 * toString with a short label without the Route suffix, so logs show compact names. Data-class
 * routes keep their parameters in that label. Some routes also expose a fixed path string as a
 * constant.
 */
package com.velnedex.ballybet.shared.models.navigation

sealed class NavigationRoute {
    data object OnBoardingRoute : NavigationRoute() {
        /**
         * A data object's generated toString would be "OnBoardingRoute"; this override yields
         * "OnBoarding".
         */
        override fun toString(): String = "OnBoarding"
    }

    data class GeoVerificationRoute(
        val routeToMainUponCompletion: Boolean = true,
    ) : NavigationRoute() {
        /**
         * Keeps the generated parameter format but drops the suffix, e.g. GeoVerificationRoute()
         * prints "GeoVerification(routeToMainUponCompletion=true)".
         */
        override fun toString(): String = "GeoVerification(routeToMainUponCompletion=$routeToMainUponCompletion)"
    }

    data object SportsRoute : NavigationRoute() {
        override fun toString(): String = "Sports"
    }

    data object CasinoRoute : NavigationRoute() {
        override fun toString(): String = "Casino"
    }

    data object BallyBucksRoute : NavigationRoute() {
        override fun toString(): String = "BallyBucks"
    }

    data object BallyRewardOptOutRoute : NavigationRoute() {
        /**
         * Declared as const val on the object, so it is readable as BallyRewardOptOutRoute.path
         * without any route instance.
         */
        const val path = "symezo2"

        override fun toString(): String = "BallyRewardOptOut"
    }

    data object BallyRewardOptInRoute : NavigationRoute() {
        const val path = "ballyrewardshub"

        override fun toString(): String = "BallyRewardOptIn"
    }

    data class OnBoardingGalroZaRoute(
        val stateNameAbbreviation: String,
    ) : NavigationRoute() {
        override fun toString(): String = "OnBoardingGalroZa(stateNameAbbreviation=$stateNameAbbreviation)"
    }

    /**
     * With no argument, the route starts from StateSelectorParentScreen.SIDE_MENU.
     */
    data class StateSelectionRoute(
        val initialStateSelectorParentScreen: StateSelectorParentScreen = StateSelectorParentScreen.SIDE_MENU,
    ) : NavigationRoute() {
        override fun toString(): String = "StateSelection(initialStateSelectorParentScreen=$initialStateSelectorParentScreen)"
    }

    data object RegistrationRoute : NavigationRoute() {
        const val path = "oxa"
        override fun toString(): String = "Registration"
    }

    data class LoginRoute(
        val type: LoginNavigationType = LoginNavigationType.Default,
    ) : NavigationRoute() {
        /**
         * A data class cannot declare const val in its own body, so the path constants for this
         * route live in the companion.
         */
        companion object {
            const val LOGIN_PATH = "login"
            const val QUICK_LOGIN_PATH = "quick-login"
        }

        override fun toString(): String = "Login(type=$type)"
    }

    data object DepositRoute : NavigationRoute() {
        const val path = "deposit"
        override fun toString(): String = "Deposit"
    }

    data object OtpSetupRoute : NavigationRoute() {
        const val path = "otp-setup"
        override fun toString(): String = "OtpSetup"
    }

    data object SettingsRoute : NavigationRoute() {
        override fun toString(): String = "Settings"
    }

    data class DownloadPartnerAppRoute(
        val configurationPath: String,
    ) : NavigationRoute() {
        override fun toString(): String = "DownloadPartnerApp(configurationPath=$configurationPath)"
    }

    data object DevConfigRoute : NavigationRoute() {
        override fun toString(): String = "DevConfig"
    }

    data object ManageCookieRoute : NavigationRoute() {
        override fun toString(): String = "ManageCookie"
    }

    data class CookieConsentRoute(
        val shouldForce: Boolean = false,
    ) : NavigationRoute() {
        /**
         * CookieConsentRoute() prints "CookieConsent(shouldForce=false)", because forcing is off
         * by default.
         */
        override fun toString(): String = "CookieConsent(shouldForce=$shouldForce)"
    }
}
