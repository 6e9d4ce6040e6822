package formatting

/**
 * Joins this base URL and an image directory with exactly one "/" between them.
 */
fun String.formatImageDirectory(directory: String): String = trimEnd('/') + "/" + directory.trimStart('/')
