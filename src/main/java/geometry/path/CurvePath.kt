/*
 * Builds a grid of curve segments between consecutive x positions and evaluates each one as a
 * quarter ellipse traversed at uniform arc-length speed. The constructor walks the rows, turns
 * each row's type code into a speed mode, and joins every coordinate pair in one row to the same
 * pair in the next row to form a Segment. Each Segment precomputes its arc length and a table from
 * length fraction to angle fraction when it is constructed. Callers then pass a position within
 * the row's x range to setProgress, after which getTangentX and tangentY read the sine and cosine
 * it stored.
 */
package geometry.path

class CurvePath(
    types: IntArray,
    x: FloatArray,
    points: Array<FloatArray>,
) {

    /**
     * Indexed first by row, one for each gap between adjacent x values (so x.size - 1 rows), then
     * by coordinate pair within that row.
     */
    val segments: Array<Array<Segment>>

    init {
        val segmentRows: MutableList<Array<Segment>> = arrayListOf()
        var lastSmoothX = 1
        // Both start at 1, so a leading type 3 row gets speed 2 and an unknown first type gets
        // speed 1.
        var speed = 1

        for (i in 0 until x.size - 1) {
            // An unknown type keeps the speed of the previous row
            speed = when (types[i]) {
                0 -> 3
                1 -> 1.also { lastSmoothX = 1 }
                2 -> 2.also { lastSmoothX = 2 }
                // Type 3 alternates relative to the last row of type 1, 2 or 3: starting from
                // lastSmoothX = 1, types 3, 3, 3 give speeds 2, 1, 2.
                3 -> (if (lastSmoothX == 1) 2 else 1).also { lastSmoothX = it }
                4 -> 4
                5 -> 5
                else -> speed
            }

            val ys = points[i]
            val rowSegments = ArrayList<Segment>(ys.size / 2 + ys.size % 2)
            // Each row must hold an even number of values and the next row at least as many,
            // because pair j is read at indices j and j + 1 in both rows.
            for (j in ys.indices step 2) {
                rowSegments += Segment(
                    speed,

                    x[i],
                    x[i + 1],

                    points[i][j],
                    points[i][j + 1],

                    points[i + 1][j],
                    points[i + 1][j + 1],
                )
            }
            segmentRows += rowSegments.toTypedArray()
        }

        segments = segmentRows.toTypedArray()
    }

    class Segment(
        speed: Int,

        val xStart: Float,
        val xEnd: Float,

        val x1: Float,
        val y1: Float,

        val x2: Float,
        val y2: Float,
    ) {

        val reversed: Boolean
        val invRange: Float
        val scale: Float

        val linear: Boolean

        val arcLength: Float
        val lookup: FloatArray

        val dxSigned: Float
        val dySigned: Float
        val originX: Float
        val originY: Float

        var sinAngle = 0f
        var cosAngle = 0f

        init {
            val dx = x2 - x1
            val dy = y2 - y1
            // Speed 1 is always reversed, 4 only when y rises (dy > 0) and 5 only when it falls;
            // speeds 2 and 3 never are.
            reversed = when (speed) {
                4 -> dy > 0
                5 -> dy < 0
                else -> speed == 1
            }
            val rangeX = xEnd - xStart
            invRange = 1f / rangeX
            val flat = speed == 3
            val threshold = 0.001f
            val isThinX = Math.abs(dx) < threshold
            val isThinY = Math.abs(dy) < threshold
            // Speed 3, or a segment under 0.001 in either dx or dy, takes the straight-line
            // branch, because a quarter ellipse with a near-zero axis would degenerate.
            if (!flat && !isThinX && !isThinY) {
                // Precompute the curve length and lookup table
                linear = false
                lookup = FloatArray(101)
                dxSigned = (if (reversed) -1 else 1) * dx
                dySigned = dy * (if (reversed) 1 else -1)
                // The ellipse corner is (x1, y2) normally and (x2, y1) when reversed; dxSigned and
                // dySigned flip sign along with it so the tangent getters match that corner.
                originX = if (reversed) x2 else x1
                originY = if (reversed) y1 else y2
                val angleOffset = y1 - y2
                // ArcTable.table is one buffer shared by every Segment, so it is overwritten here
                // and read only within this init.
                val lengthArr = ArcTable.table
                var length = 0f
                var previousX = 0f
                var previousY = 0f
                for (index in lengthArr.indices) {
                    // 91 samples at one degree each trace the quarter ellipse from (0, y1 - y2) to
                    // (dx, 0); the summed chord lengths approximate its length, about 1.571 for dx
                    // = dy = 1.
                    val angle = Math.toRadians(index * 90.0 / (lengthArr.size - 1)).toFloat().toDouble()
                    val newX = Math.sin(angle).toFloat() * dx
                    val newY = Math.cos(angle).toFloat() * angleOffset
                    if (index > 0) {
                        length += Math.hypot((newX - previousX).toDouble(), (newY - previousY).toDouble())
                            .toFloat()
                        lengthArr[index] = length
                    }
                    previousY = newY
                    previousX = newX
                }
                arcLength = length
                // Dividing by the total gives ascending fractions ending at exactly 1, which the
                // binary search below needs; index 0 is never written by the loop and stays 0.
                for (i in lengthArr.indices) {
                    lengthArr[i] = lengthArr[i] / length
                }

                // Interpolate the lookup table from the arc length table
                for (i in lookup.indices) {
                    val position = i.toFloat() / (lookup.size - 1)
                    // Each of the 101 entries gives the fraction of the 90 degrees swept after
                    // that fraction of the arc length; for a quarter circle this is close to i /
                    // 100.
                    val found = lengthArr.binarySearch(position)
                    lookup[i] = when {
                        found >= 0 -> found.toFloat() / (lengthArr.size - 1)
                        found == -1 -> 0f
                        else -> {
                            // inverse lerp
                            val after = -found
                            // A miss returns -(insertion point) - 1, so after - 1 is the first
                            // sample above position and before is the one below it; the fractional
                            // index between them, divided by 90, becomes the angle fraction.
                            val before = after - 2
                            ((position - lengthArr[before]) / (lengthArr[after - 1] - lengthArr[before]) + before) /
                                (lengthArr.size - 1)
                        }
                    }
                }
                // Path length per unit of x progress, which is also the magnitude of the tangents:
                // a quarter circle of radius 1 over a width of 2 gives about 0.785.
                scale = arcLength * invRange
            } else {
                arcLength = Math.hypot(dy.toDouble(), dx.toDouble()).toFloat()
                scale = arcLength * invRange
                // Here originX and originY hold the change in x and y per unit of x progress
                // rather than a corner, and dxSigned and dySigned are NaN, so the tangent getters
                // yield NaN unless linear is false.
                originX = dx / rangeX
                originY = dy / rangeX
                lookup = FloatArray(101)
                dxSigned = Float.NaN
                dySigned = Float.NaN
                linear = true
            }
        }

        /**
         * Takes the derivative of the ellipse point at the stored angle, (cos * dx, sin * dy)
         * before the reversal flip, and rescales it to length scale; tangentY repeats the same
         * normalization for the other component.
         */
        fun getTangentX(): Float {
            val dx = dxSigned * cosAngle
            val length = Math.hypot(dx.toDouble(), (-dySigned * sinAngle).toDouble()).toFloat()
            val factor = scale / length
            return (if (reversed) -dx else dx) * factor
        }

        val tangentY: Float
            get() {
                val dx = dxSigned * cosAngle
                val dy = -dySigned * sinAngle
                val length = Math.hypot(dx.toDouble(), dy.toDouble()).toFloat()
                val factor = scale / length
                return if (reversed) -dy * factor else dy * factor
            }

        /**
         * Must run before the tangent getters are read, because while both stored values are still
         * 0 they divide by a zero length.
         */
        fun setProgress(progress: Float) {
            val distance = if (reversed) xEnd - progress else progress - xStart
            val x = distance * invRange
            var y = 0f
            // Positions at or before the start give angle 0 and at or past the end a quarter turn;
            // in between, x below 1 keeps index + 1 within the 101 entries, so x = 0.255 blends
            // entries 25 and 26 at weight 0.5.
            if (!(x <= 0f)) {
                y = 1f
                if (!(x >= 1f)) {
                    val position = x * (lookup.size - 1)
                    val index = position.toInt()
                    val before = lookup[index]
                    y = (lookup[index + 1] - before) * (position - index) + before
                }
            }
            // 1.5707964 is pi / 2, which turns the 0..1 fraction into radians.
            val angle = (y * 1.5707964f).toDouble()
            sinAngle = Math.sin(angle).toFloat()
            cosAngle = Math.cos(angle).toFloat()
        }

        /**
         * The buffer is allocated on first access and then reused by all segments for the rest of
         * the process.
         */
        object ArcTable {
            var cache: FloatArray? = null

            // Shared table of 91 arc length samples, created on first use
            val table: FloatArray
                get() {
                    var table = cache
                    if (table == null) {
                        table = FloatArray(91)
                        cache = table
                    }
                    return table
                }
        }
    }
}
