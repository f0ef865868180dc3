/*
 * Carries an operator question and its answer choices as an XMPP extension element. It can be
 * written to XML, read back by its nested provider and turned into a UI message kind. register
 * must run before incoming elements reach the provider.
 */
package app.conversation.protocol

import com.quavitro.conversation.ui.models.MessageKind
import org.jivesoftware.smack.packet.ExtensionElement
import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.provider.ExtensionElementProvider
import org.jivesoftware.smack.provider.ProviderManager
import org.jivesoftware.smack.util.XmlStringBuilder
import org.jivesoftware.smack.xml.XmlPullParser

/**
 * The operator's question with the answers the visitor picks from.
 */
class QuickRepliesMessage(private val message: String, private val choices: List<String>) : ExtensionElement {

    /**
     * Copies the choices into an array in the same order.
     */
    fun toMessageKind(): MessageKind = MessageKind.QuickReplyMessage(message, choices.toTypedArray())

    override fun getElementName(): String = ELEMENT

    override fun getNamespace(): String = NAMESPACE

    /**
     * The message child comes first, then one choice child per entry in list order, which is the
     * order the provider reads them back.
     */
    override fun toXML(xmlEnvironment: XmlEnvironment?): CharSequence = XmlStringBuilder(this, xmlEnvironment).apply {
        rightAngleBracket()
        element("message", message)
        choices.forEach { element("choice", it) }
        closeElement(this@QuickRepliesMessage)
    }

    class Provider : ExtensionElementProvider<QuickRepliesMessage>() {
        /**
         * Choices accumulate in document order, while a missing message stays empty and a repeated
         * one keeps the last text. Example: message Size? followed by choices S and M yields
         * choices [S, M].
         */
        override fun parse(parser: XmlPullParser, initialDepth: Int, xmlEnvironment: XmlEnvironment?): QuickRepliesMessage {
            var message = ""
            val choices = ArrayList<String>()
            while (true) {
                val event = parser.next()
                if (event == XmlPullParser.Event.START_ELEMENT) {
                    when (parser.name) {
                        "message" -> message = parser.nextText()
                        "choice" -> choices.add(parser.nextText())
                    }
                } else if (event == XmlPullParser.Event.END_ELEMENT && parser.depth == initialDepth) {
                    break
                }
            }
            return QuickRepliesMessage(message, choices)
        }
    }

    companion object {
        const val ELEMENT = "quick_replies"
        const val NAMESPACE = "http://quavitro.com/protocol/quick_replies"

        fun register() = ProviderManager.addExtensionProvider(ELEMENT, NAMESPACE, Provider())

        fun unregister() = ProviderManager.removeExtensionProvider(ELEMENT, NAMESPACE)
    }
}
