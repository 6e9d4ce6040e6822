package urls

/**
 * Joins a path onto a base URL with exactly one "/" between them.
 */
fun String.appendPath(path: String): String = trimEnd('/') + "/" + path.trimStart('/')
