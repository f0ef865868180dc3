/*
 * Describes a picked-up event as an empty element whose type attribute is the conversation
 * channel's enum name in lower case.
 */
package app.conversation.protocol

import com.quavitro.conversation.sdk.feature.conversation.ConversationChannel
import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.util.XmlStringBuilder

class PickedUpEvent(
    private val channel: ConversationChannel
) : EventElement() {

    override fun getNamespace(): String = "http://quavitro.com/protocol/events#picked_up"

    override fun toXML(
        enclosingNamespace: XmlEnvironment?
    ): CharSequence {
        return XmlStringBuilder(this, enclosingNamespace).apply {
            // Kotlin's lowercase() uses the invariant locale, so the attribute reads the same on
            // every device.
            val channelString = channel.name.lowercase()
            optAttribute("type", channelString)
            closeEmptyElement()
        }
    }
}
