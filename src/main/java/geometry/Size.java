/*
 * Packs two floats into one long. The high 32 bits hold the value getHeight returns, and the low
 * 32 bits hold the value getWidth returns. equals and hashCode compare only the raw long. Every
 * accessor except describe throws IllegalStateException for the unspecified sentinel, while
 * describe prints it as Size.Unspecified.
 */
package geometry;

import kotlin.jvm.JvmInline;

import org.jetbrains.annotations.NotNull;

@JvmInline
public final class Size {
    /**
     * Raw packed bits, so two Size objects are equal only when all 64 bits match.
     */
    public final long packed;

    public Size(long j) {
        this.packed = j;
    }

    public static final boolean equalsPacked(long j, long other) {
        return j == other;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof Size) && this.packed == ((Size) obj).packed;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.packed);
    }

    @Override
    @NotNull
    public final String toString() {
        return describe(this.packed);
    }

    public static final float getWidth(long j) {
        // 9205357640488583168L is the packed (NaN, NaN) value of an unspecified size
        if (j == 9205357640488583168L) {
            throw new IllegalStateException("Size is unspecified");
        }
        // The low 32 bits are reinterpreted as a float, and no arithmetic is done on them.
        return Float.intBitsToFloat((int) (j & 4294967295L));
    }

    public static final float getMinDimension(long j) {
        if (j == 9205357640488583168L) {
            throw new IllegalStateException("Size is unspecified");
        }
        // Masking with 2147483647 clears each half's sign bit, so this is the smaller absolute
        // value. For example, the halves (-3, 2) give 2.
        return Math.min(Float.intBitsToFloat((int) ((j >> 32) & 2147483647L)), Float.intBitsToFloat((int) (2147483647L & j)));
    }

    public static final float getHeight(long j) {
        if (j == 9205357640488583168L) {
            throw new IllegalStateException("Size is unspecified");
        }
        return Float.intBitsToFloat((int) (j >> 32));
    }

    public static final boolean isEmpty(long j) {
        if (j == 9205357640488583168L) {
            throw new IllegalStateException("Size is unspecified");
        }
        // The sign bits of both halves decide which bits are masked out before the test
        long j2 = j & ~(((0x8000000080000000L & j) >>> 31) * -1);
        // The shifted sign bits times -1 build the mask. A negative low half clears everything,
        // and a negative high half clears the top half. So the result is true when either half is
        // negative, including -0.0, or has all-zero bits, as with +0.0.
        return (j2 & 4294967295L) == 0 || (j2 >>> 32) == 0;
    }

    @NotNull
    public static String describe(long j) {
        if (j == 9205357640488583168L) {
            return "Size.Unspecified";
        }
        // Height is printed before width, following the high-then-low packing.
        return "Size(" + SessionServerTimeHandler2.format(getHeight(j)) + ", " + SessionServerTimeHandler2.format(getWidth(j)) + ")";
    }
}
