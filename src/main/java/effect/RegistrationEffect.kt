package effect

/**
 * One-off actions of the registration screen.
 */
sealed class RegistrationEffect {
    /** The member leaves registration. */
    data object Dismiss : RegistrationEffect()

    /** Registration is closed by the app. */
    data object Close : RegistrationEffect()
}
