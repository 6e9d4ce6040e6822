package app.ingame

/**
 * The compliance button of the in-game bar: hidden, or shown with its logo image.
 */
sealed class LogoOption {
    object None : LogoOption()

    data class Visible(val image: String) : LogoOption()
}
