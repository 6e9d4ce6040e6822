package help

/**
 * Gives the help centre's URL, which the web views and link resolvers tell apart from app routes.
 */
interface HelpUrlProvider {
    fun helpUrl(): String
}
