/*
 * Shows a typing indicator made of a typewriter text view and waiting dots that animate while the
 * message says someone is composing. New content either replaces the shown text at once or, when
 * the mismatch index from firstMismatchIndex lies at or past the end of the current text, is typed
 * from that index on. The firstUpdate flag forces a full replace on the first bind. reset clears
 * the text and stops the dots.
 */
package app.chat.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.chat.bubble.firstMismatchIndex
import com.torleria.R
import com.quavitro.conversation.ui.models.Message
import com.quavitro.conversation.ui.models.MessageKind
import com.quavitro.conversation.ui.models.MessagesConfiguration
import com.quavitro.conversation.ui.views.TypewriterView
import com.quavitro.conversation.ui.views.WaitingDotsView

internal class TypingIndicatorViewHolder(
  view: View,
  private val configuration: MessagesConfiguration?
) : RecyclerView.ViewHolder(view) {
  private val typewriterView = view.findViewById<TypewriterView>(R.id.Z3)
  private val waitingDotsView = view.findViewById<WaitingDotsView>(R.id.f4)
  /**
   * This is true only until the first bind that sets text, including a null-content bind; reset()
   * does not set it back.
   */
  private var firstUpdate = true

  fun reset() {
    typewriterView.clear()
    waitingDotsView.stopAnimation()
  }

  fun bind(message: Message) {
    val kind = message.messageKind as MessageKind.TypingIndicatorMessage

    val newMessage = kind.content
    if (newMessage != null) {
      val currentMessage = typewriterView.text.toString()
      val diffSubstring = firstMismatchIndex(currentMessage, newMessage)
      // Suppose the index for current "Hel" and new "Hello" is 3. Length 3 is not greater than 3,
      // so the else branch types "lo". A result of -1, or any index inside the current text,
      // replaces the whole text.
      if (firstUpdate || diffSubstring == -1 || currentMessage.length > diffSubstring) {
        typewriterView.clear()
        typewriterView.setText(newMessage)
        firstUpdate = false
      } else if (currentMessage.length <= diffSubstring) {
        typewriterView.clear()
        typewriterView.typeText(newMessage.substring(diffSubstring))
      }
    } else {
      // Null content empties the view and still counts as the first update.
      typewriterView.clear()
      typewriterView.setText("")
      firstUpdate = false
    }

    configuration?.let {
      it.typeface?.let { typeface -> typewriterView.typeface = typeface }
    }

    if (kind.isComposing) {
      // This check stops each rebind during composing from restarting the dots animation.
      if (!waitingDotsView.isAnimating()) {
        waitingDotsView.startAnimation()
      }
    } else {
      waitingDotsView.stopAnimation()
    }
  }
}
