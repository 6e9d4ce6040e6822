/*
 * Pairs a bitmap drawable with a highlighted flag and gives the pair value equality over both
 * fields.
 */
package app.drawable

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

class DrawableWithFlag(
    bitmapDrawable: BitmapDrawable,
    val highlighted: Boolean
) {
    val drawable: Drawable = bitmapDrawable

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DrawableWithFlag) return false
        return drawable == other.drawable && highlighted == other.highlighted
    }

    /**
     * Keeps hashes consistent with equals. For example, a drawable hash of 10 with true gives 310
     * plus 1231, which is 1541.
     */
    override fun hashCode(): Int = drawable.hashCode() * 31 + highlighted.hashCode()
}
