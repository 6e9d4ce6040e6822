package footer

import alnevan.AlneVan
import android.content.Context
import app.footer.Tile

/**
 * The footer's data and its click handling, as the footer composable uses them.
 */
interface FooterProvider {
    fun provideFooterData()

    fun getFooterEntity(): FooterEntity?

    fun onIconItemClicked(context: Context, tiles: Tile)

    fun onFooterLinkClicked(context: Context, link: AlneVan)
}
