/*
 * Represents a hung-up event carrying the conversation channel, written as a self-closing element
 * whose type attribute is the channel name in lower case.
 */
package app.conversation.protocol

import com.quavitro.conversation.sdk.feature.conversation.ConversationChannel
import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.util.XmlStringBuilder

internal class HungUpEvent(private val channel: ConversationChannel) : EventElement() {

    override fun getNamespace(): String = "http://quavitro.com/protocol/events#hung_up"

    override fun toXML(xmlEnvironment: XmlEnvironment?): CharSequence {
        val builder = XmlStringBuilder(this, xmlEnvironment)
        builder.optAttribute("type", channel.name.lowercase())
        // closeEmptyElement ends the tag with a slash, so no closing tag is written.
        builder.closeEmptyElement()
        return builder
    }
}
