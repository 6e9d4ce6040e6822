package app.imageloading

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import app.drawable.ScaleCalculator
import coil.size.Scale
import coil.size.Size
import kotlin.math.roundToInt

/** Convert this [Drawable] to a [Bitmap]. */
internal fun Drawable.toBitmapOrNull(
    config: Bitmap.Config?,
    size: Size,
    scale: Scale,
    allowInexactSize: Boolean,
): Bitmap {
    // Handle bitmap drawables.
    if (this is BitmapDrawable) {
        val bitmap = this.bitmap
        // A hardware bitmap can't be drawn into with a Canvas, so it and null fall back to
        // ARGB_8888.
        val safeConfig = if (config != null && config != hardwareConfig) {
            config
        } else {
            Bitmap.Config.ARGB_8888
        }

        // The original bitmap is reused only if its config already matches. Otherwise it is
        // redrawn below.
        if (bitmap.config == safeConfig) {
            // Fast path: If we're allowed to decode inexact bitmaps, return the original
            // bitmap if it's already valid.
            if (allowInexactSize) return bitmap

            // Fast path: If the bitmap is already valid, return it.
            val width = bitmap.width
            val height = bitmap.height
            // Size.ORIGINAL keeps the source dimensions, so the multiplier comes out as 1.0.
            val dstWidth = if (size == Size.ORIGINAL) width else size.width.resolveDimension(scale)
            val dstHeight =
                if (size == Size.ORIGINAL) height else size.height.resolveDimension(scale)
            val multiplier = ScaleCalculator.computeScale(width, height, dstWidth, dstHeight, scale)
            if (multiplier == 1.0) return bitmap
        }
    }

    // Create a new bitmap using the drawable's bounds.
    val drawable = mutate()
    val safeConfig = if (config == null || config == hardwareConfig) {
        Bitmap.Config.ARGB_8888
    } else {
        config
    }

    // Fall back to 512 px when the drawable has no positive size.
    val drawableWidth = ((drawable as? BitmapDrawable)?.bitmap?.width ?: drawable.intrinsicWidth)
        .let { if (it > 0) it else 512 }
    val drawableHeight = ((drawable as? BitmapDrawable)?.bitmap?.height ?: drawable.intrinsicHeight)
        .let { if (it > 0) it else 512 }

    // Resolve the size of the bitmap.
    val dstWidth = if (size == Size.ORIGINAL) {
        drawableWidth
    } else {
        size.width.resolveDimension(scale)
    }

    val dstHeight = if (size == Size.ORIGINAL) {
        drawableHeight
    } else {
        size.height.resolveDimension(scale)
    }
    val multiplier = ScaleCalculator.computeScale(drawableWidth, drawableHeight, dstWidth, dstHeight, scale)
    // Both sides use one multiplier, so the aspect ratio holds: 200x100 at 0.5 gives 100x50.
    val bitmapWidth = (drawableWidth * multiplier).roundToInt()
    val bitmapHeight = (multiplier * drawableHeight).roundToInt()

    val bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, safeConfig)
    val bounds = drawable.bounds
    val oldLeft = bounds.left
    val oldTop = bounds.top
    val oldRight = bounds.right
    val oldBottom = bounds.bottom
    // The bounds are put back afterwards so the drawable's later drawing isn't changed.
    drawable.setBounds(0, 0, bitmapWidth, bitmapHeight)
    drawable.draw(Canvas(bitmap))
    drawable.setBounds(oldLeft, oldTop, oldRight, oldBottom)
    return bitmap
}
