/*
 * Carries a file attachment's name, MIME type and URL as a Smack XMPP extension element. toXML
 * writes a file element with filename, mime-type and url children. toMessageKind turns the same
 * data into a UI message kind, unescaping the URL first. The Parcel writer and CREATOR keep the
 * three strings in one fixed order.
 */
package com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension

import com.quavitro.conversation.ui.models.MessageAttachment
import com.quavitro.conversation.ui.models.MessageKind
import android.os.Parcel
import org.jivesoftware.smack.packet.ExtensionElement
import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.util.XmlStringBuilder
import android.os.Parcelable
import app.chatbox.ui.unescapeXml

class FileExtension(private val filename: String = "", private val mimeType: String = "", private val url: String = "") : ExtensionElement, Parcelable {
    fun getUrl() = url

    fun toMessageKind(): MessageKind = when {
        // Any MIME type starting with image/, such as image/png, gives an image message.
        // Everything else, including an empty type, gives a file message.
        mimeType.startsWith("image/") -> MessageKind.ImageMessage(
            MessageAttachment.Image(
                filename,
                mimeType,
                url.unescapeXml()
            )
        )
        else -> MessageKind.FileMessage(MessageAttachment.File(filename, mimeType, url.unescapeXml()))
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(filename)
        dest.writeString(mimeType)
        dest.writeString(url)
    }

    companion object CREATOR : Parcelable.Creator<FileExtension> {
        override fun createFromParcel(source: Parcel) =
            FileExtension(source.readString().orEmpty(), source.readString().orEmpty(), source.readString().orEmpty())

        override fun newArray(size: Int): Array<FileExtension?> = arrayOfNulls(size)
    }

    override fun getElementName() = "file"

    override fun getNamespace() = "http://quavitro.com/protocol/file"

    override fun toXML(enclosingNamespace: XmlEnvironment?): CharSequence = XmlStringBuilder(this, enclosingNamespace).apply {
        // Closes the opening tag so that child elements can follow it.
        rightAngleBracket()
        openElement("filename")
        text(filename)
        closeElement("filename")
        openElement("mime-type")
        text(mimeType)
        closeElement("mime-type")
        openElement("url")
        text(url)
        closeElement("url")
        closeElement(this@FileExtension)
    }
}
