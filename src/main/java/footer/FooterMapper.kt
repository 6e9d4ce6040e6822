package footer

import app.footer.Tile
import alnevan.AlneVan

/**
 * Copies the tile field by field; oneInRow is exposed as isOneInRow.
 */
fun Tile.toDisplayModel(): AlneVan = AlneVan(
    image = image,
    imageUrl = imageUrl,
    url = url,
    text = text,
    title = title,
    cdnImageUrl = cdnImageUrl,
    isOneInRow = oneInRow
)
