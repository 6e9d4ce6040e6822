package image.result

import android.graphics.drawable.Drawable
import coil.decode.DataSource

/**
 * A result holding a decoded [Drawable].
 *
 * @param [drawable] The output [Drawable].
 * @param [isSampled] Whether the image was sampled.
 * @param [dataSource] The data source of the [Drawable].
 */
class DrawableResult(
    val drawable: Drawable,
    val isSampled: Boolean,
    val dataSource: DataSource
) : ImageResult() {
    /**
     * Equality compares the drawable, sampling flag and data source, so two results wrapping equal
     * drawables from the same source count as equal.
     */
    override fun equals(other: Any?) =
        this === other ||
                other is DrawableResult &&
                drawable == other.drawable &&
                isSampled == other.isSampled &&
                dataSource == other.dataSource

    /**
     * Combines the same three fields as equals with the usual 31 multiplier, keeping equal results
     * on equal hash codes.
     */
    override fun hashCode(): Int {
        var result = drawable.hashCode()
        result = 31 * result + isSampled.hashCode()
        result = 31 * result + dataSource.hashCode()
        return result
    }
}
