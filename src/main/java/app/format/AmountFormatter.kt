package app.format

/**
 * String helpers of the app.
 */
object AmountFormatter {
    /** Joins the two parts in order. */
    @JvmStatic
    fun concat(first: String, second: String): String = first + second
}
