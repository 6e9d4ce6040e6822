/*
 * Holds the footer's title, icon tiles, link tiles and main text.
 */
package footer

import app.footer.Tile

data class FooterEntity(
    val title: String?,
    val iconList: List<Tile>,
    val linkList: List<Tile>,
    val footerMainText: String?
)
