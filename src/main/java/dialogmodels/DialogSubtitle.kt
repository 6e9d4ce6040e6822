package dialogmodels

/**
 * The line under a dialog's title, drawn by DialogSubTitleWrapper.
 */
sealed class DialogSubtitle(open val text: String) {
    data class SubtitleText(override val text: String) : DialogSubtitle(text)

    /** Shown through toAnnotatedString, so inline formatting takes effect. */
    data class Small(override val text: String) : DialogSubtitle(text)
}
