package font

/**
 * The font family of the venture.
 */
interface FontNameProvider {
    val fontFamily: String
}
