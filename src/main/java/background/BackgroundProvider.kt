package background

/**
 * The login screen's background.
 */
interface BackgroundProvider
