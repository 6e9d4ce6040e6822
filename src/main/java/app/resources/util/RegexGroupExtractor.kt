package app.resources.util

/**
 * Extracts the first capture group of a regex from a string; created anew where it is needed.
 */
class RegexGroupExtractor {
    /**
     * Extracts first found group by regex from the match string.
     * Returns empty string if the group is not found.
     *
     * @param regex The regex to apply to the path
     * @param path The path string to search for the group
     * @return The extracted group or empty string
     */
    fun extractFirstGroup(regex: Regex, path: String): String {
        val groups = regex.find(path)?.groups
        // Group 1 is the first capture group; a regex without groups, no match, or a group that didn't
        // take part all give "".
        return if (groups != null && groups.size > 1) groups[1]?.value.orEmpty() else ""
    }
}
