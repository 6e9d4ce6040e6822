package xmppfilter

import org.jivesoftware.smack.filter.StanzaFilter
import org.jivesoftware.smack.packet.Message
import org.jivesoftware.smack.packet.Stanza

/**
 * Passes the message stanzas that carry XMPP events on to the stanza handler.
 */
class XmppStanzaFilter : StanzaFilter {
    override fun accept(stanza: Stanza): Boolean = stanza is Message
}
