package image.result

import coil.decode.DataSource
import coil.decode.ImageSource

/**
 * A result holding an undecoded [ImageSource].
 *
 * @param [source] The input [ImageSource].
 * @param [mimeType] The mime type of the image data.
 * @param [dataSource] The data source of the [ImageSource].
 */
class SourceResult(
    val source: ImageSource,
    val mimeType: String?,
    val dataSource: DataSource
) : ImageResult() {

    /**
     * Equality covers source, mime type and data source; a null mime type only equals another
     * null.
     */
    override fun equals(other: Any?) =
        this === other ||
                other is SourceResult &&
                source == other.source &&
                mimeType == other.mimeType &&
                dataSource == other.dataSource

    /**
     * A null mime type contributes 0, so results differing only by null versus a type whose hash
     * is 0 collide.
     */
    override fun hashCode(): Int {
        var result = source.hashCode()
        result = 31 * result + (mimeType?.hashCode() ?: 0)
        result = 31 * result + dataSource.hashCode()
        return result
    }
}
