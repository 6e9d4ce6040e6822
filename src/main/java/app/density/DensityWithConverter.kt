/*
 * A Density whose sp conversions are delegated to the given FontScaleConverter; equality and
 * hashing cover density, fontScale and converter, so two instances match only when all three
 * match.
 */
package app.density

import app.fontscaling.FontScaleConverter

class DensityWithConverter(
    override val density: Float,
    override val fontScale: Float,
    val converter: FontScaleConverter
) : Density {

    override fun toSp(dp: Float) = TextUnit(converter.a(dp), TextUnitType.Sp)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DensityWithConverter) return false

        // compareTo rather than == treats NaN as equal to NaN and separates 0.0 from -0.0,
        // matching Float.hashCode.
        if (density.compareTo(other.density) != 0) return false
        if (fontScale.compareTo(other.fontScale) != 0) return false
        if (converter != other.converter) return false

        return true
    }

    override fun hashCode(): Int {
        var result = density.hashCode()
        result = 31 * result + fontScale.hashCode()
        result = 31 * result + converter.hashCode()
        return result
    }

    override fun toPx(sp: TextUnit) = with(sp) {
        // Any unit other than Sp throws before conversion.
        if (!type.equals(TextUnitType.Sp)) {
            throw IllegalStateException("Only Sp can convert to Px")
        }
        converter.b(value)
    }

    override fun toString(): String =
        "DensityWithConverter(density=$density, fontScale=$fontScale, converter=$converter)"
}
