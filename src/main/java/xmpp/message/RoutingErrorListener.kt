/*
 * Tells the handler when an incoming Message's body equals one fixed marker string.
 */
package xmpp.message

import org.jivesoftware.smack.StanzaListener
import org.jivesoftware.smack.packet.Message
import org.jivesoftware.smack.packet.Stanza

class RoutingErrorListener(private val listener: RoutingFailureHandler) : StanzaListener {
    interface RoutingFailureHandler {
        fun onRoutingFailure()
    }

    override fun processStanza(stanza: Stanza) {
        val message = stanza as Message
        // Needs an exact match; other bodies, including null, do nothing.
        if (message.body == "!routing_operator_not_found") {
            listener.onRoutingFailure()
        }
    }
}
