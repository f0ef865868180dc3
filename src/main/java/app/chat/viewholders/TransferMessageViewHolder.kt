/*
 * Displays a message announcing a transfer from a named sender, with an optional reason. bind
 * builds the announcement from a string resource and styles the sender's name in bold italic. It
 * then shows or hides the reason group, styling the reason in italic when it is present. When the
 * configuration has a right-side background colour, it tints the icon's background layer and the
 * content outline with that colour. bindContent is empty, so this row gets no bubble side or
 * grouping treatment.
 */
package app.chat.viewholders

import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.torleria.R
import com.quavitro.conversation.ui.models.Message
import com.quavitro.conversation.ui.models.MessageKind
import com.quavitro.conversation.ui.models.MessagesConfiguration
import com.quavitro.conversation.ui.viewholders.MessageListeners

class TransferMessageViewHolder(
    view: View,
    messageClickListener: MessageListeners,
    configuration: MessagesConfiguration?
) : BaseMessageViewHolder(view, messageClickListener, configuration) {

    private val transferTextView: TextView = view.findViewById(R.id.U3)
    private val iconView: ImageView = view.findViewById(R.id.S3)
    private val messageContentLayout: View = view.findViewById(R.id.i3)
    private val reasonLayout: Group = view.findViewById(R.id.X3)
    private val reasonTextView: TextView = view.findViewById(R.id.V3)

    override fun bind(previousMessage: Message?, message: Message, nextMessage: Message?) {
        super.bind(previousMessage, message, nextMessage)

        val transferMessage = (message.messageKind as MessageKind.TransferMessage)
        val customFont = configuration?.typeface

        // The name is put into the resource string, then found again with indexOf, which returns
        // the first match. For example, a 3-character name found at index 10 gets a span from 10
        // to 13.
        val text = itemView.resources.getString(R.string.d1, transferMessage.fromName)
        val spannableBuilder = SpannableStringBuilder(text)
        val defaultNameIndex = text.indexOf(transferMessage.fromName)
        // With EXCLUSIVE_INCLUSIVE, text inserted right after the name would also get the bold
        // italic style.
        spannableBuilder.setSpan(
            StyleSpan(Typeface.BOLD_ITALIC),
            defaultNameIndex,
            defaultNameIndex + transferMessage.fromName.length,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
        transferTextView.text = spannableBuilder

        if (customFont != null) {
            transferTextView.typeface = customFont
            reasonTextView.typeface = customFont
        }

        val reason = transferMessage.reason
        // Null and empty reasons are treated the same way. Visibility is set in both branches
        // because a recycled holder may still show the previous message's reason.
        if (reason.isNullOrEmpty()) {
            reasonLayout.visibility = View.GONE
        } else {
            reasonLayout.visibility = View.VISIBLE
            // The reason is formatted into its resource string and then styled the same way as the
            // sender name, using its first match.
            val reasonText = (String.format(
                (itemView.resources.getString(R.string.e1)),
                reason
            ))
            val reasonSpannableBuilder = SpannableStringBuilder(reasonText)
            val reasonIndex = reasonText.indexOf(reason)
            reasonSpannableBuilder.setSpan(
                StyleSpan(Typeface.ITALIC),
                reasonIndex,
                reasonIndex + reason.length,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )
            reasonTextView.text = reasonSpannableBuilder
        }

        configuration?.rightMessageBackgroundColor?.let { color ->
            val backgroundColor = color.toInt()
            // Expects the icon's drawable to be a LayerDrawable whose layer with the d3 id is a
            // GradientDrawable. Otherwise these casts throw ClassCastException.
            val layerDrawable = iconView.drawable as LayerDrawable
            val backgroundDrawable =
                layerDrawable.findDrawableByLayerId(R.id.d3) as GradientDrawable
            backgroundDrawable.setColor(backgroundColor)

            (messageContentLayout.background as GradientDrawable)?.setStroke(
                itemView.resources.getDimensionPixelSize(R.dimen.u2),
                backgroundColor
            )
            // The content layout is disabled only in this branch, and nothing in this holder
            // enables it again.
            messageContentLayout.isEnabled = false
        }
    }


    /**
     * Left empty, so this holder does not apply the bubble side or vertical-position styling that
     * the other holders apply here.
     */
    override fun bindContent(previousMessage: Message?, message: Message, nextMessage: Message?) {
    }
}
