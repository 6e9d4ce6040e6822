/*
 * Pairs a regex with optional route requirements, a type that defaults to "info" and an optional
 * query.
 */
package app.casino.routing

import com.velnedex.ballybet.casino.contracts.routing.CasinoRouteRequirement

data class CasinoRouteRule(
    val regex: String,
    val routeRequirements: List<CasinoRouteRequirement>?,
    val type: String = "info",
    val query: String? = null
) {

    // Hash and text list type before routeRequirements.
    override fun hashCode(): Int {
        // Uses the same four fields as the generated equals, so rules that are equal still hash
        // alike. A null list or query adds 0, e.g. regex "a" with nulls gives
        // 31*(31*(31*h+t)+0)+0.
        var result = regex.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + (routeRequirements?.hashCode() ?: 0)
        result = 31 * result + (query?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "CasinoRouteRule(regex=$regex, type=$type, routeRequirements=$routeRequirements, query=$query)"
}
