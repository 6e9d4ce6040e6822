package app.api

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/** Backend paths built from a fixed prefix and a variable part. */
object ApiPaths {
    /** The prefix followed by the part as text (as a string template writes it). */
    fun concat(prefix: String, part: String?): String = prefix + part

    /**
     * A link as the app opens it: a full URL stays as it is, a path is put under [basePath];
     * a blank link resolves to nothing.
     */
    fun resolve(basePath: String, link: String): String? = when {
        link.isBlank() -> null
        link.toHttpUrlOrNull() != null -> link
        else -> basePath.trimEnd('/') + "/" + link.trimStart('/')
    }
}
