/*
 * Splits a mixed list of property entries into one list per value type by testing each entry's
 * runtime value, then casting each filtered list to its typed form. An entry whose value is null,
 * or of a type not tested here, lands in no list.
 */
package animation

import android.graphics.Bitmap
import android.graphics.ColorFilter
import android.graphics.Path
import android.graphics.PointF
import android.graphics.Typeface
import com.airbnb.lottie.value.ScaleXY as Scale

class TypedPropertyGroups(properties: List<PropertyEntry<*>>) {
    /**
     * These casts are unchecked: generics are erased at run time, so only the value's type is
     * tested, never the callback's type parameter.
     */
    val intProperties = properties.filter { it.value is Int } as List<PropertyEntry<Int>>
    val pointFProperties = properties.filter { it.value is PointF } as List<PropertyEntry<PointF>>
    val floatProperties = properties.filter { it.value is Float } as List<PropertyEntry<Float>>
    val scaleProperties = properties.filter { it.value is Scale } as List<PropertyEntry<Scale>>

    @Suppress("UNCHECKED_CAST")
    val colorFilterProperties = properties.filter { it.value is ColorFilter } as List<PropertyEntry<ColorFilter>>
    /**
     * Matches any object array whatever its element type, so the Array<Any> element type is not
     * verified.
     */
    val intArrayProperties = properties.filter { it.value is Array<*> } as List<PropertyEntry<Array<Any>>>

    @Suppress("UNCHECKED_CAST")
    val typefaceProperties = properties.filter { it.value is Typeface } as List<PropertyEntry<Typeface>>
    val bitmapProperties = properties.filter { it.value is Bitmap } as List<PropertyEntry<Bitmap>>
    val charSequenceProperties =
        properties.filter { (it.value is CharSequence) } as List<PropertyEntry<CharSequence>>

    @Suppress("UNCHECKED_CAST")
    val pathProperties = properties.filter { it.value is Path } as List<PropertyEntry<Path>>
}
