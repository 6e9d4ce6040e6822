package xmpp

/**
 * Tells whether a raw XMPP event (its JSON) is of the kind that the filter stands for.
 */
interface EventFilter {
    fun matches(event: String): Boolean
}
