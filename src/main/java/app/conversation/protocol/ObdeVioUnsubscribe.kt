/*
 * Represents an unsubscribe element in its own namespace, written as an empty tag whose jid and
 * nick are attributes. The element name comes from Smack's pubsub UNSUBSCRIBE type, while the
 * namespace differs from pubsub's.
 */
package app.conversation.protocol

import org.jivesoftware.smack.packet.ExtensionElement
import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.util.XmlStringBuilder
import org.jivesoftware.smackx.pubsub.PubSubElementType

/**
 * Elmements to describe the Smack model:
 *   <unsubscribe jid='juliet@shire.lit' nick='Nick2' />
 */
class ObdeVioUnsubscribe(
    private val nick: String,
    val jid: String
) : ExtensionElement {

    /**
     * Lets callers such as the provider registrar get the element name without an instance.
     */
    object ElementNameAccessor {
        @Suppress("NOTHING_TO_INLINE")
        inline fun getElementName(): String = ObdeVioUnsubscribe.getStaticElementName()
    }

    override fun getElementName(): String = ObdeVioUnsubscribe.getStaticElementName()

    override fun getNamespace(): String {
        return "urn:xmpp:obdevio:0"
    }

    override fun toXML(
        enclosingNamespace: XmlEnvironment?
    ): CharSequence {
        // Both attributes must be added before closeEmptyElement, which ends the tag as
        // self-closing.
        return XmlStringBuilder(this, enclosingNamespace).apply {
            attribute("jid", jid)
            attribute("nick", nick)
            closeEmptyElement()
        }
    }

    companion object {
        private val ELEMENT_NAME = PubSubElementType.UNSUBSCRIBE.elementName

        @JvmStatic
        fun getStaticElementName(): String = ELEMENT_NAME
    }
}
