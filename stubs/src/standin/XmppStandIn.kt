/*
 * Stand-in for the app's XMPP chat server: XMPP over a web socket (RFC 7395) on its own TLS listener, the address the
 * environment's chatUrl and chatPort give (wss://127.0.0.1:<chatPort>/ws). It speaks what the app's Smack connection
 * sends and reads: the stream open and its features, SASL PLAIN with the member id and the token that the backend's
 * api/chat/security-token handed out (after the <VENTURE> element), resource binding and the member's presence. It then
 * sends a member the message stanzas the back office sends (its events, [sendEvent]), and answers its <close/>.
 */
package standin

import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

private const val Framing = "urn:ietf:params:xml:ns:xmpp-framing"
private const val Sasl = "urn:ietf:params:xml:ns:xmpp-sasl"
private const val Bind = "urn:ietf:params:xml:ns:xmpp-bind"

class XmppStandIn : AutoCloseable {
    private val domain = "127.0.0.1"

    /** The security tokens handed out, each with its member's id. */
    private val tokens = ConcurrentHashMap<String, String>()

    /** Each bound member's full JID and stream. */
    private val streams = ConcurrentHashMap<String, Pair<String, WebSocketPeer>>()

    /** The members whose stream is open and whose presence is available. */
    private val available = ConcurrentHashMap.newKeySet<String>()

    private val sockets = SecureWebSockets { path, peer -> if (path == "/ws") stream(peer) else { peer.close(); { } } }

    val port: Int = sockets.port

    /** The members logged in to chat now: bound, available and still connected. */
    val online: Set<String> get() = available.filter { streams[it]?.second?.isOpen == true }.toSet()

    /** A new security token for [member], as api/chat/security-token hands it out (an XML document). */
    fun token(member: Any): String = "<TOKEN>${UUID.randomUUID()}</TOKEN>".also { tokens[it] = "$member" }
        .let { "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n$it" }

    /** Sends [member], if connected, the back office's event of [type] with its params; true if sent. */
    fun sendEvent(member: Any, type: String, vararg params: Pair<String, String>): Boolean {
        val (jid, peer) = streams["$member"]?.takeIf { it.second.isOpen } ?: return false
        peer.send("<message xmlns=\"jabber:client\" from=\"$domain\" to=\"$jid\" id=\"${UUID.randomUUID()}\"><event xmlns=\"urn:xmpp:backoffice:event\">" +
            "<type>$type</type><params>" + params.joinToString("") { (key, value) ->
                "<param><param-key>$key</param-key><param-value>$value</param-value></param>" } + "</params></event></message>")
        return true
    }

    /** One client's stream: features to authenticate with, then, once authenticated, to bind a resource. */
    private fun stream(peer: WebSocketPeer): (String) -> Unit {
        var member: String? = null
        return { element ->
            when (Regex("^\\s*<([\\w:-]+)").find(element)?.groupValues?.get(1)) {
                "open" -> {
                    peer.send("<open xmlns=\"$Framing\" from=\"$domain\" id=\"${UUID.randomUUID()}\" version=\"1.0\" xml:lang=\"en\"/>")
                    peer.send("<stream:features xmlns:stream=\"http://etherx.jabber.org/streams\">" + if (member == null)
                        "<mechanisms xmlns=\"$Sasl\"><mechanism>PLAIN</mechanism></mechanisms></stream:features>"
                        else "<bind xmlns=\"$Bind\"/></stream:features>")
                }
                // PLAIN: [authorization id] NUL member id NUL password, the password "<VENTURE>name</VENTURE>" and the token.
                "auth" -> {
                    val plain = runCatching { Base64.getDecoder().decode(element.substringAfter('>').substringBefore('<').trim()) }
                        .getOrDefault(ByteArray(0)).decodeToString().split('\u0000')
                    val token = plain.getOrNull(2)?.substringAfter("</VENTURE>")
                    if (plain.size == 3 && token != null && tokens[token] == plain[1]) {
                        member = plain[1]
                        peer.send("<success xmlns=\"$Sasl\"/>")
                    } else {
                        peer.send("<failure xmlns=\"$Sasl\"><not-authorized/></failure>")
                    }
                }
                "iq" -> {
                    val id = Regex("\\sid=[\"']([^\"']*)").find(element)?.groupValues?.get(1)
                    val resource = Regex("<resource>([^<]*)</resource>").find(element)?.groupValues?.get(1) ?: UUID.randomUUID().toString()
                    if (member != null && Bind in element) {
                        val jid = "$member@$domain/$resource"
                        streams[member!!] = jid to peer
                        peer.send("<iq xmlns=\"jabber:client\" type=\"result\" id=\"$id\"><bind xmlns=\"$Bind\"><jid>$jid</jid></bind></iq>")
                    } else {
                        peer.send("<iq xmlns=\"jabber:client\" type=\"error\" id=\"$id\"><error type=\"cancel\">" +
                            "<service-unavailable xmlns=\"urn:ietf:params:xml:ns:xmpp-stanzas\"/></error></iq>")
                    }
                }
                "presence" -> member?.takeIf { streams[it]?.second == peer }?.let {
                    if ("type=\"unavailable\"" in element || "type='unavailable'" in element) available -= it else available += it
                }
                // The client then closes the web socket.
                "close" -> peer.send("<close xmlns=\"$Framing\"/>")
            }
        }
    }

    override fun close() = sockets.close()
}
