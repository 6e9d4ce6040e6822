package paths

/**
 * Builds a request path: the base segment followed by the id.
 */
object PathBuilder {
    fun build(id: Any?, base: String): String = base + id
}
