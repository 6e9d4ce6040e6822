package mapping

/**
 * A decoded JSON object as a string dictionary: keys and values as their text; null keys or values
 * are dropped.
 */
fun Map<*, *>.toConfigMap(): Map<String, String> =
    entries.filter { it.key != null && it.value != null }.associate { it.key.toString() to it.value.toString() }
