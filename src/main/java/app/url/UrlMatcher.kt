package app.url

/**
 * Matches URLs against configured regular-expression patterns.
 */
object UrlMatcher {
    /** True when any pattern is found in the url; an empty list matches nothing. */
    @JvmStatic
    fun matches(url: String, patterns: List<String>): Boolean =
        patterns.any { Regex(it).containsMatchIn(url) }
}
