package utils

import app.whitelist.WhitelistDomain

/**
 * Files bundled with the app.
 */
interface FileUtils {
    /** The domains whose links may open inside the app. */
    fun loadStringPairs(): ArrayList<WhitelistDomain>
}
