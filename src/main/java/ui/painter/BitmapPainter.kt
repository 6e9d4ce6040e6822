/*
 * Draws a rectangular region of an ImageBitmap as a Compose Painter, stretched to fill whatever
 * area it is drawn into. The region is given as packed Long offset and size values, which are
 * checked once at construction. Its size becomes the painter's intrinsic size. Compose hands over
 * alpha and color filter through the apply methods; they are stored and read back at draw time
 * together with filterQuality.
 */
package ui.painter

import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.density.SizeUtils
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.ImageBitmap
import unit.IntSizeConversions
import app.density.IntSizeUtils
import app.density.OffsetUtils

class BitmapPainter(
    val image: ImageBitmap,
    val srcOffset: Long,
    val srcSize: Long
) : Painter() {

    var alpha: Float = 1.0f
    var colorFilter: ColorFilter? = null
    var filterQuality: FilterQuality = FilterQuality.Low

    val intSize: Long

    /**
     * Rejects negative offset or size components, and any width or height larger than the image;
     * for example, a 200-wide srcSize on a 100-wide image throws.
     */
    init {
        // Offsets and sizes keep x/width in the high 32 bits and y/height in the low 32 bits
        if ((srcOffset shr 32).toInt() < 0 || (srcOffset and 0xffffffffL).toInt() < 0 ||
            (srcSize shr 32).toInt() < 0 || (srcSize and 0xffffffffL).toInt() < 0 ||
            (srcSize shr 32).toInt() > image.width || (srcSize and 0xffffffffL).toInt() > image.height) {
            throw IllegalArgumentException("Failed requirement.")
        }

        intSize = srcSize
    }

    /**
     * Returning true tells Compose that this painter applies alpha itself, so onDraw passes the
     * stored value to drawImage.
     */
    override fun applyAlpha(alpha: Float): Boolean {
        this.alpha = alpha
        return true
    }

    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        this.colorFilter = colorFilter
        return true
    }

    /**
     * Alpha and colorFilter are left out of equality and hashCode, so painters that differ only in
     * those compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BitmapPainter) return false
        if (image != other.image) return false
        if (srcOffset != other.srcOffset) return false
        if (srcSize != other.srcSize) return false
        if (filterQuality != other.filterQuality) return false
        return true
    }

    override val intrinsicSize: Long
        get() = IntSizeConversions.toSize(intSize)

    override fun hashCode(): Int {
        var result = image.hashCode()
        result = 31 * result + srcOffset.hashCode()
        result = 31 * result + srcSize.hashCode()
        result = 31 * result + filterQuality.hashCode()
        return result
    }

    /**
     * Rounds the draw area to whole pixels, so a 99.6 x 50.4 area draws at 100 x 50 with srcSize
     * stretched to fit.
     */
    override fun DrawScope.onDraw() {
        val dstSize = IntSizeConversions.intSize(
            Math.round(SizeUtils.width(size)),
            Math.round(SizeUtils.height(size))
        )
        
        drawImage(
            image = image,
            srcOffset = srcOffset,
            srcSize = srcSize,
            dstSize = dstSize,
            alpha = alpha,
            colorFilter = colorFilter,
            filterQuality = filterQuality
        )
    }

    override fun toString(): String {
        return "BitmapPainter(image=$image, srcOffset=${OffsetUtils.format(srcOffset)}, srcSize=${IntSizeUtils.format(srcSize)}, filterQuality=${filterQuality.let {
            if (it == FilterQuality.None) "None"
            else if (it == FilterQuality.Low) "Low"
            else if (it == FilterQuality.Medium) "Medium"
            else if (it == FilterQuality.High) "High"
            else "Unknown"
        }})"
    }
}
