package app.api

/** Backend paths built from a fixed prefix and a variable part. */
object ApiPaths {
    /** The prefix followed by the part as text (as a string template writes it). */
    fun concat(prefix: String, part: String?): String = prefix + part
}
