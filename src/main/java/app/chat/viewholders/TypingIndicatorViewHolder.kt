package app.chat.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.chat.bubble.firstMismatchIndex
import com.quavitro.conversation.sdk.R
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
   * Set false after the first bind and not restored by reset(), so only a holder's first bind
   * forces a full text set.
   */
  private var firstUpdate = true

  fun reset() {
    typewriterView.r()
    waitingDotsView.d()
  }

  fun bind(message: Message) {
    val kind = message.messageKind as MessageKind.TypingIndicatorMessage

    val newMessage = kind.content
    if (newMessage != null) {
      val currentMessage = typewriterView.text.toString()
      val diffSubstring = currentMessage.firstMismatchIndex(newMessage)
      // Full reset when this is the first bind, when the index is -1, or when the mismatch lies
      // inside the current text.
      if (firstUpdate || diffSubstring == -1 || currentMessage.length > diffSubstring) {
        typewriterView.r()
        typewriterView.setText(newMessage)
        firstUpdate = false
      } else if (currentMessage.length <= diffSubstring) {
        typewriterView.r()
        // Only the suffix from the mismatch index is passed, e.g. index 3 with new text "Hello"
        // passes "lo".
        typewriterView.t(newMessage.substring(diffSubstring))
      }
    } else {
      // Null content clears the text.
      typewriterView.r()
      typewriterView.setText("")
      firstUpdate = false
    }

    configuration?.let {
      it.typeface?.let { typeface -> typewriterView.typeface = typeface }
    }

    if (kind.isComposing) {
      // c() runs only while b() is false, so repeated binds during composing do not call it again.
      if (!waitingDotsView.b()) {
        waitingDotsView.c()
      }
    } else {
      waitingDotsView.d()
    }
  }
}
