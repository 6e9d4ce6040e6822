package content

import androidx.compose.ui.unit.Dp

/**
 * The image at the top of a dialog. LogoImageWrapper draws each kind; a null url draws nothing.
 */
sealed class DialogContent {
    data class HorizontalLogo(val url: String?) : DialogContent()

    /** A remote image (url) or, without one, a bundled drawable (resourceId). */
    data class Custom(
        val url: String? = null,
        val resourceId: Int? = null,
        val width: Dp? = null,
        val verticalPadding: Dp? = null
    ) : DialogContent()

    data object VerticalLogo : DialogContent()

    data object StateSpecificHorizontalLogo : DialogContent()

    /** A logo given only by its url; LogoImageWrapper has no branch for it. */
    data class Url(val url: String) : DialogContent()
}
