package effect

/**
 * One-off actions of the registration screen.
 */
sealed class RegistrationEffect {
    /** The member leaves registration for the login screen (the header's login button). */
    data object Dismiss : RegistrationEffect()

    /** Registration closes (the header's exit button, or the load error's button). */
    data object Close : RegistrationEffect()
}
