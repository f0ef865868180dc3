/*
 * Holds one subscription's nick, room JID and event nodes.
 */
package obdevio

data class Subscription(
    val nick: String,
    val roomJid: String,
    val events: ArrayList<Event>
) {

    fun hasMessageEvents(): Boolean {
        // Returns false when the event list is empty.
        return events.any { event ->
            event.node == "urn:xmpp:obdevio:nodes:messages"
        }
    }
}
