package footer

import app.footer.Tile
import alnevan.AlneVan

/**
 * Copies the tile field by field.
 */
fun Tile.toDisplayModel(): AlneVan = AlneVan(
    image = image,
    imageUrl = imageUrl,
    url = url,
    text = text,
    title = title,
    cdnImageUrl = cdnImageUrl,
    oneInRow = oneInRow
)
