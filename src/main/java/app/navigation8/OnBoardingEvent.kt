/*
 * Onboarding events: two fixed signals and a button click carrying a route, printed as
 * Route(route=...).
 */
package app.navigation8

sealed class OnBoardingEvent {
    object ShowCookieConsent : OnBoardingEvent()
    object CompleteOnBoarding : OnBoardingEvent()
    data class ButtonClicked(val route: String) : OnBoardingEvent() {
        override fun toString(): String = "Route(route=$route)"
    }
}
