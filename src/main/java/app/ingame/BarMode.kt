package app.ingame

/**
 * The community button of the in-game bar: the default (not shown), or shown and enabled or not.
 */
sealed class BarMode {
    object Default : BarMode()

    data class Visible(val enabled: Boolean) : BarMode()
}
