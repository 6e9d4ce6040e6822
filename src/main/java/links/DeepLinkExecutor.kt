package links

/**
 * Passes a deep link URL to the app's handlers; true when one of them took it.
 */
interface DeepLinkExecutor {
    fun execute(deeplinkUrl: String?): Boolean
}
