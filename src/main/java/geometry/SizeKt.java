/*
 * Helpers for packed sizes. pack stores the first float's raw bits in the high half and the second
 * float's raw bits in the low half, which is the layout Size reads.
 */
package geometry;

public final class SizeKt {
    public static final long pack(float high, float low) {
        long floatToRawIntBits = Float.floatToRawIntBits(high);
        // Masking low to 32 bits stops sign extension. Without it, a negative float such as -1.0f
        // would fill the top 32 bits with ones.
        return (Float.floatToRawIntBits(low) & 4294967295L) | floatToRawIntBits << 32;
    }

    public static final long getCenter(long j) {
        // 9205357640488583168L is the packed (NaN, NaN) value of an unspecified size
        if (j == 9205357640488583168L) {
            throw new IllegalStateException("Size is unspecified");
        }
        // Each half is divided by 2. For example, a size packed as (100, 40) gives Offsets.of(50,
        // 20).
        return Offsets.of(Float.intBitsToFloat((int) (j >> 32)) / 2.0f, Float.intBitsToFloat((int) (j & 4294967295L)) / 2.0f);
    }
}
