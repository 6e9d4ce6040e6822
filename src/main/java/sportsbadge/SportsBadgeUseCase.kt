package sportsbadge

/**
 * The badge on the sports tab: its text and colours (colour strings such as "#FF0000"), each null
 * when there is none.
 */
interface SportsBadgeUseCase {
    fun getBadgeText(): String?

    fun getBadgeBackgroundColor(): String?

    fun getBadgeTextColor(): String?
}
