/*
 * Binds a translated message as two lines, each formatted as an upper-cased language code, a dash,
 * then text. The first line holds the source language and original text, and the second the target
 * language and translated text. The source line's text and link colours follow the sender side,
 * and a configured typeface applies to the source line only. Clicks and long clicks on the
 * container pass through private handlers to the listeners, with the container as the reported
 * view. bindContent gives the source line and the container bubble backgrounds with the same
 * side-dependent colour and vertical position.
 */
package app.chat.viewholders

import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.chat.bubble.BubbleSide
import app.chat.bubble.applyBubbleBackground
import app.chat.bubble.setBubbleBackground
import com.torleria.R
import com.quavitro.conversation.ui.models.Message
import com.quavitro.conversation.ui.models.MessageKind
import com.quavitro.conversation.ui.models.MessagesConfiguration
import com.quavitro.conversation.ui.models.SenderAlignment
import com.quavitro.conversation.ui.viewholders.MessageListeners
import java.util.Locale

internal class TranslatedMessageViewHolder(
  view: View,
  messageClickListener: MessageListeners,
  configuration: MessagesConfiguration?
) : BaseMessageViewHolder(view, messageClickListener, configuration) {

  private val sourceTextView = view.findViewById<TextView>(R.id.s3)
  private val targetTextView = view.findViewById<TextView>(R.id.t3)
  private val messageContainer = view.findViewById<View>(R.id.i3)

  override fun bind(previous: Message?, message: Message, next: Message?) {
    super.bind(previous, message, next)

    // Only translated messages may be bound here, since any other kind fails this cast.
    val translation = (message.messageKind as MessageKind.TranslatedMessage).translation

    // The device locale drives both formatting and upper-casing. For example, code "en" with
    // original "Hello" becomes "EN - Hello", though in a Turkish locale an "i" in a code
    // upper-cases to a dotted capital.
    val systemLocale = Locale.getDefault()

    sourceTextView.text = String.format(
      systemLocale,
      "%s - %s",
      translation.sourceLanguage.code.uppercase(systemLocale),
      translation.originalText
    )

    val textColor = if (message.isLeftAlignment) {
      ContextCompat.getColor(itemView.context, R.color.p1)
    } else {
      ContextCompat.getColor(itemView.context, R.color.n1)
    }

    sourceTextView.setTextColor(textColor)
    // Links in the source text take the same colour as its plain text.
    sourceTextView.setLinkTextColor(textColor)

    targetTextView.text = String.format(
      systemLocale,
      "%s - %s",
      translation.targetLanguage.code.uppercase(systemLocale),
      translation.translatedText
    )

    messageContainer.setOnLongClickListener {
      // handleLongClick always returns true, so every long press is consumed.
      handleLongClick(messageContainer, message, it)
    }

    messageContainer.setOnClickListener {
      handleClick(messageContainer, message, it)
    }

    configuration?.let {
      it.typeface?.let { typeface -> sourceTextView.typeface = typeface }
    }
  }

  override fun applyAlignment(alignment: SenderAlignment) {
    super.applyAlignment(alignment)

    (sourceTextView.layoutParams as LinearLayout.LayoutParams).apply {
      gravity = if (alignment == SenderAlignment.LEFT) {
        Gravity.START
      } else {
        Gravity.END
      }
    }
  }

  override fun bindContent(previous: Message?, message: Message, next: Message?) {
    // This uses the same colour rule as the link preview: a fixed colour on the left, and the
    // configured colour or a resource fallback on the right.
    val bgColor = if (message.isLeftAlignment) {
      ContextCompat.getColor(itemView.context, R.color.k1)
    } else {
      configuration?.rightMessageBackgroundColor
        ?: ContextCompat.getColor(itemView.context, R.color.m1)
    }
    val side = if (message.isLeftAlignment) BubbleSide.LEFT else BubbleSide.RIGHT
    val position = message.getVerticalPosition(previous, next)
    sourceTextView.setBubbleBackground(bgColor, null, side, position, null, true)
    messageContainer?.applyBubbleBackground(null, bgColor, side, position)
  }

  private fun handleClick(view: View, message: Message, clickedContent: View) {
    // The container, not the tapped child, is reported as the clicked view.
    listeners.onMessageClicked(view, message)
  }

  private fun handleLongClick(view: View, message: Message, clickedContent: View): Boolean {
    listeners.onMessageLongClicked(view, message)
    return true
  }
}
