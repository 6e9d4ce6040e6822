/*
 * GET request with optional query items, which are null when none are given.
 */
package app.network2

data class Get(
    val queryItems: Map<String, Any>? = null,
) : Request()
