/*
 * Binds a chat message holding a file. The file name is shown as clickable text with a tinted file
 * icon, both in the right-message color from the configuration or, failing that, the m1 resource.
 * bind fills the text, click handling, icon and typeface. bindContent gives the name view a
 * stateful bubble background in the same color at the message's vertical position. applyAlignment
 * pins the name to the start or end of its frame.
 */
package app.chat.viewholders

import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import app.chat.bubble.BubbleSide
import app.chat.bubble.setStatefulBubbleBackground
import com.torleria.R
import com.quavitro.conversation.ui.models.Message
import com.quavitro.conversation.ui.models.MessageKind
import com.quavitro.conversation.ui.models.MessagesConfiguration
import com.quavitro.conversation.ui.models.SenderAlignment
import com.quavitro.conversation.ui.viewholders.MessageListeners
import androidx.appcompat.content.res.AppCompatResources

internal class FileMessageViewHolder(
    view: View,
    messageListeners: MessageListeners,
    configuration: MessagesConfiguration?,
) : BaseMessageViewHolder(view, messageListeners, configuration) {

    private val fileNameView = view.findViewById<TextView>(R.id.k3)

    override fun bind(previousMessage: Message?, message: Message, nextMessage: Message?) {
        super.bind(previousMessage, message, nextMessage)
        val content = message.messageKind
        // The message kind must be a FileMessage; any other kind makes this cast throw
        // ClassCastException.
        fileNameView.text = (content as MessageKind.FileMessage).file.fileName
        fileNameView.setOnClickListener {
            // Clicks are forwarded with the name view as the clicked view.
            listeners.onMessageClicked(fileNameView, message)
        }
        val fileMessageColor = configuration?.rightMessageBackgroundColor
                ?: ContextCompat.getColor(itemView.context, R.color.m1)
        // The icon is tinted the same color as the text, and it is set only when the drawable
        // resource resolves to non-null.
        AppCompatResources.getDrawable(fileNameView.context, R.drawable.quavitro_file_icon)?.also {
            val wrappedDrawable = DrawableCompat.wrap(it)
            DrawableCompat.setTint(
                wrappedDrawable,
                fileMessageColor
            )
            fileNameView.setCompoundDrawablesWithIntrinsicBounds(
                wrappedDrawable,
                null,
                null,
                null
            )
        }
        fileNameView.setTextColor(fileMessageColor)
        // A configured typeface is applied in bold; otherwise the view keeps its current one.
        configuration?.typeface?.also { fileNameView.setTypeface(it, Typeface.BOLD) }
    }

    override fun applyAlignment(senderAlignment: SenderAlignment) {
        // Base alignment runs first. Then the name view's gravity inside its FrameLayout is set by
        // changing the existing params object in place.
        super.applyAlignment(senderAlignment)
        (fileNameView.layoutParams as FrameLayout.LayoutParams).gravity =
            if (senderAlignment == SenderAlignment.LEFT) {
                Gravity.START
            } else {
                Gravity.END
            }
    }

    override fun bindContent(previousMessage: Message?, message: Message, nextMessage: Message?) {
        val bubbleSide =
            if (message.isLeftAlignment) BubbleSide.LEFT else BubbleSide.RIGHT
        val fileMessageColor = configuration?.rightMessageBackgroundColor
                ?: ContextCompat.getColor(itemView.context, R.color.m1)
        // Passes two resource colors and the file color to the bubble helper, along with the side
        // and the unmodified vertical position.
        fileNameView.setStatefulBubbleBackground(
            ContextCompat.getColor(itemView.context, R.color.r1),
            ContextCompat.getColor(itemView.context, R.color.s1),
            fileMessageColor,
            bubbleSide,
            message.getVerticalPosition(previousMessage, nextMessage)
        )
    }
}
