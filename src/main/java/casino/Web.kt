package casino

/**
 * Item stands for web that shoud ba shown in popup.
 *
 * @param url - url of web
 * @param showCloseButton - should host show close (X) button
 */
data class Web(
    val url: String,
    val showCloseButton: Boolean?
) : CasinoPopup()
