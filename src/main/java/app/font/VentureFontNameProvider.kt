/*
 * Gives the font family name, read afresh from the session on each access.
 */
package app.font

import font.FontNameProvider
import app.config.SessionProvider

class VentureFontNameProvider(
    private val ventureFontConfiguration: SessionProvider,
) : FontNameProvider {

    override val fontFamily: String
        get() = ventureFontConfiguration.session.fontFamilyName()
}
