/*
 * Binds a system message row. A date header is shown only when the message falls on a different
 * day from the previous one, and the message text forwards clicks and long clicks to the
 * listeners.
 */
package app.chat.viewholders

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.chat.bubble.formatTimestamp
import com.torleria.R
import com.quavitro.conversation.ui.models.Message
import com.quavitro.conversation.ui.models.MessageKind
import com.quavitro.conversation.ui.models.MessagesConfiguration
import com.quavitro.conversation.ui.viewholders.MessageListeners

internal class SystemMessageViewHolder(
    view: View,
    messageClickListener: MessageListeners,
    private val configuration: MessagesConfiguration?
) : RecyclerView.ViewHolder(view) {

    private val systemMessageTextView = view.findViewById<TextView>(R.id.r3)
    private val listeners = messageClickListener
    /**
     * Nullable, and every use goes through a safe call, so a layout without j3 simply shows no
     * date header.
     */
    private var dateTextView: TextView? = view.findViewById(R.id.j3)

    fun bind(previousMessage: Message?, message: Message) {
        // Visibility is set in both branches so a recycled row does not keep a header from an
        // earlier bind.
        if (!message.isSameDays(previousMessage)) {
            dateTextView?.text = formatTimestamp(itemView.context, message.sentDate)
            dateTextView?.visibility = View.VISIBLE
        } else {
            dateTextView?.visibility = View.GONE
        }
        systemMessageTextView.text =
                (message.messageKind as MessageKind.SystemMessage).content
        systemMessageTextView.setOnLongClickListener {
            listeners.onMessageLongClicked(
                systemMessageTextView,
                message
            )
            // Returning true consumes the long press, so the click listener does not also fire.
            true
        }
        systemMessageTextView.setOnClickListener {
            listeners.onMessageClicked(
                systemMessageTextView,
                message
            )
        }
        configuration?.typeface?.also { systemMessageTextView.typeface = it }
    }
}
