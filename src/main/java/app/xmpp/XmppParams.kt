/*
 * Finds the param element under params whose param-key text equals key.key and returns its
 * param-value text. Returns null if the stanza or any step is absent.
 */
package app.xmpp

import com.velnedex.ballybet.features.network.xmpp.model.XmppParamKey
import org.jivesoftware.smack.packet.StandardExtensionElement
import org.jivesoftware.smack.packet.Stanza

object XmppParams {
    fun getParamValue(stanza: Stanza?, key: XmppParamKey): String? {

        // The cast throws if the first extension is not a StandardExtensionElement.
        return stanza?.let { nonNullStanza ->
            (nonNullStanza.extensions.firstOrNull() as StandardExtensionElement?)
                ?.getFirstElement("params")
                ?.getElements("param")
                ?.find {
                    it.getFirstElement("param-key").text == key.key
                }?.getFirstElement("param-value")?.text
        }
    }
}
