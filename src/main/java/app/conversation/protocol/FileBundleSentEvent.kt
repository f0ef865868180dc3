/*
 * Wraps a list of file elements as one event element, which Smack writes out by nesting each
 * file's own XML inside it. It reports the message kind of the first file.
 */
package app.conversation.protocol

import com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension.FileExtension
import com.quavitro.conversation.ui.models.MessageKind
import org.jivesoftware.smack.packet.ExtensionElement
import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.util.XmlStringBuilder
import org.jivesoftware.smackx.pubsub.EmbeddedPacketExtension

/**
 * Several files sent at once; the conversation shows the first.
 */
class FileBundleSentEvent(private val files: List<FileExtension>) : EventElement(), EmbeddedPacketExtension {
    /**
     * Null when the list is empty; otherwise whatever the first file's toMessageKind gives.
     */
    val messageKind: MessageKind?
        get() = files.firstOrNull()?.toMessageKind()

    override fun getExtensions(): List<ExtensionElement> = files

    override fun getNamespace(): String = "http://quavitro.com/protocol/events#file_bundle_sent"

    /**
     * Closes the opening tag, writes every file in list order, then writes the matching close tag.
     */
    override fun toXML(xmlEnvironment: XmlEnvironment?): CharSequence = XmlStringBuilder(this, xmlEnvironment).apply {
        rightAngleBracket()
        files.forEach { append(it) }
        closeElement(this@FileBundleSentEvent)
    }
}
