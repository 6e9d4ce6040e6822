package app.cyvevia

/**
 * Where the game info page's font, logo and compliance page are loaded from.
 */
interface SessionInfo {
    fun fontSourcePath(): String?

    fun logoUrl(): String

    fun complianceUrl(): String
}
