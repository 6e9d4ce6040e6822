/*
 * Tests whether a latitude/longitude point lies inside a polygon given as a vertex array. Points
 * outside the vertices' bounding box are rejected first, and only the rest go through an even-odd
 * count of edge crossings.
 */
package app.geo2

class GeoPoint(val latitude: Double, val longitude: Double) {
    fun isInsidePolygon(coordinates: Array<GeoPoint>): Boolean {
        // first() throws on an empty array, so at least one vertex is required; latitude acts as x
        // and longitude as y.
        var maxX = coordinates.first().latitude
        var maxY = coordinates.first().longitude
        var minX = coordinates.first().latitude
        var minY = coordinates.first().longitude
        coordinates.forEachIndexed { index, geoCoordinate ->
            if (index != 0) {
                maxX = maxOf(maxX, geoCoordinate.latitude)
                minX = minOf(minX, geoCoordinate.latitude)
                maxY = maxOf(maxY, geoCoordinate.longitude)
                minY = minOf(minY, geoCoordinate.longitude)
            }
        }
        return if (latitude < minX || latitude > maxX || longitude < minY || longitude > maxY) {
            false
        } else {
            // Ray casting: count how many polygon edges a ray from this point crosses.
            var inside = false
            var i = 0
            var j = coordinates.size - 1
            while (i < coordinates.size) {
                // Example: square (0,0),(0,10),(10,10),(10,0) with point (5,5) flips only on the
                // edge from vertex 3 to 2, which crosses at latitude 10 > 5, so the result is
                // inside.
                if (coordinates[i].longitude > longitude != coordinates[j].longitude > longitude && latitude < (coordinates[j].latitude - coordinates[i].latitude) * (longitude - coordinates[i].longitude) / (coordinates[j].longitude - coordinates[i].longitude) + coordinates[i].latitude
                ) {
                    inside = !inside
                }
                ++i
                j = i - 1
            }
            inside
        }
    }
}
