package dialog

import content.DialogContent

/**
 * The title band of a dialog, drawn by DialogTitleWrapper; the kinds with a logo have
 * BaseDialogPopup draw it above the title.
 */
sealed class DialogCustomBody {
    open val logo: DialogContent? get() = null

    /** A title that sits tighter at the top when a subtitle follows. */
    open class DefaultTitle(val text: String, val subtitle: String? = null) : DialogCustomBody()

    class HeaderTitle(val text: String) : DialogCustomBody()

    /** A default title with the given logo above it. */
    open class WithLogo(title: String, override val logo: DialogContent?) : DefaultTitle(title)

    class WithBrandLogo(title: String, logo: DialogContent?) : WithLogo(title, logo)
}
