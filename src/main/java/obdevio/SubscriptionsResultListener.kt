/*
 * Adapts a callback into a Smack filter and listener: it accepts only SubscriptionsResult stanzas
 * and passes each one to Listener.onResult.
 */
package obdevio

import org.jivesoftware.smack.StanzaListener
import org.jivesoftware.smack.filter.StanzaFilter
import org.jivesoftware.smack.packet.Stanza

class SubscriptionsResultListener(private val listener: Listener): StanzaFilter, StanzaListener {

    interface Listener {
        fun onResult(result: SubscriptionsResult)
    }
    override fun accept(stanza: Stanza?): Boolean {
        return stanza is SubscriptionsResult
    }

    override fun processStanza(stanza: Stanza) {
        // The cast depends on accept having filtered the stanza first.
        listener.onResult(stanza as SubscriptionsResult)
    }
}
