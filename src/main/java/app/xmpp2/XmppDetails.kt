/*
 * Chat connection details, where every field has a default so the object can be built with no
 * arguments.
 */
package app.xmpp2

data class XmppDetails(
    val chatUrl: String = "",
    val port: Int = 0,
    val loginId: Int = 0,
)
