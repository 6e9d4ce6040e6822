package reporting

/**
 * Reports failed API calls.
 */
interface NetworkErrorReporter {
    fun report(exception: Exception)
}
