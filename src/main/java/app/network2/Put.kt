/*
 * PUT request with optional query items and an optional body of any type.
 */
package app.network2

data class Put(
    val queryItems: Map<String, Any>? = null,
    val body: Any? = null
) : Request()
