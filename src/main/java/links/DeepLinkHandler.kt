package links

/**
 * One handler of deep links; returns true when it handled the URL and no later handler should run.
 */
interface DeepLinkHandler {
    fun execute(deeplinkUrl: String): Boolean
}
