/*
 * Binds a chat row that announces a snooze by someone named in the message. It fills the text from
 * a formatted string resource that includes that name, and shows the name in bold italic. If the
 * configuration has a typeface, the text uses it. If the configuration has a right-bubble colour,
 * that colour fills the icon's background layer and the content border. All of this happens in
 * bind after the base bind runs, and bindContent is left empty.
 */
package app.chat.viewholders

import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.quavitro.conversation.sdk.SdkResources
import com.quavitro.conversation.ui.models.Message
import com.quavitro.conversation.ui.models.MessageKind
import com.quavitro.conversation.ui.models.MessagesConfiguration
import com.quavitro.conversation.ui.viewholders.MessageListeners

class SnoozeMessageViewHolder(
    view: View,
    messageClickListener: MessageListeners,
    configuration: MessagesConfiguration?
) : BaseMessageViewHolder(view, messageClickListener, configuration) {

    /**
     * Each view is looked up once per holder and then reused every time the holder is bound again.
     */
    private val messageTextView = view.findViewById<TextView>(SdkResources.ViewIds.snoozeMessageText)
    private val iconImageView = view.findViewById<ImageView>(SdkResources.ViewIds.snoozeIcon)
    private val contentLayout: View = view.findViewById(SdkResources.ViewIds.messageContentLayout)

    /**
     * Nothing happens here, so the base class cannot overwrite the text and styling that bind
     * sets.
     */
    override fun bindContent(previousMessage: Message?, message: Message, nextMessage: Message?) = Unit // Do nothing

    override fun bind(previousMessage: Message?, message: Message, nextMessage: Message?) {
        super.bind(previousMessage, message, nextMessage)

        // This cast throws ClassCastException for any other kind, so this holder must only be
        // given snooze messages.
        val snoozeMessage = message.messageKind as MessageKind.SnoozeMessage

        messageTextView.apply {
            val agentName = snoozeMessage.fromName
            val htmlText = itemView.resources.getString(SdkResources.Strings.snoozeMessageText, agentName)
            val spannableBuilder = SpannableStringBuilder(htmlText).apply {
                // The span covers the first place the name appears; for example, with the name
                // "Ana" at the start, the span is 0 to 3. This relies on the formatted string
                // containing the name. With EXCLUSIVE_INCLUSIVE, text added right after the name
                // also gets the style.
                setSpan(
                    StyleSpan(Typeface.BOLD_ITALIC),
                    indexOf(agentName),
                    indexOf(agentName) + agentName.length,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
            }
            text = spannableBuilder
        }

        // The typeface changes only when both the configuration and its typeface are present;
        // otherwise the layout's font stays.
        configuration?.let {
            it.typeface?.let { typeface ->
                messageTextView.typeface = typeface
            }
        }

        // Retrieve the color if provided and apply the tint to the snooze icon

        configuration?.rightMessageBackgroundColor?.toInt()?.let { bubbleBacgroundColor ->
            //Tint the icon
            (iconImageView.drawable as LayerDrawable)
                .findDrawableByLayerId(SdkResources.ViewIds.snoozeIconBackground)
                .let { it as GradientDrawable }
                .setColor(bubbleBacgroundColor)
            //Tint the border

            (contentLayout.background as GradientDrawable).setStroke(
                itemView.resources.getDimensionPixelSize(SdkResources.Dimens.snoozeBorderWidth),
                bubbleBacgroundColor
            )
            // This line runs only when a colour is configured, after the icon's layer and the
            // border stroke (with width from snoozeBorderWidth) have been tinted.
            contentLayout.isEnabled = false
        }
    }
}
