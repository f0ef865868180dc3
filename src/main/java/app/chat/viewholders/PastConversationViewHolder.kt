/*
 * Shows the button row that asks for an earlier conversation. bindButton makes the button visible
 * again, wires its click and tints one background layer when a right bubble color is configured. A
 * click hides the button and passes the bound message to onLoadPastConversationClicked, so it
 * can't be pressed again until the next bind.
 */
package app.chat.viewholders

import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.torleria.R
import com.quavitro.conversation.ui.models.Message
import com.quavitro.conversation.ui.models.MessagesConfiguration
import com.quavitro.conversation.ui.viewholders.MessageListeners

internal class PastConversationViewHolder(
    view: View,
    private val messageClickListener: MessageListeners,
    private val configuration: MessagesConfiguration?,
) : RecyclerView.ViewHolder(view) {

    private val loadPastButton: Button = view.findViewById(R.id.f3)

    private fun onLoadPastClicked(button: Button, holder: PastConversationViewHolder, message: Message, v: View) {
        // The button is hidden before the callback runs, which stops repeated clicks while the
        // request is handled.
        button.visibility = View.INVISIBLE
        holder.messageClickListener.onLoadPastConversationClicked(message)
    }

    fun bindButton(message: Message) {
        val button = loadPastButton

        // The button is shown again on every bind because a recycled holder may still have it
        // hidden from an earlier click.
        button.visibility = View.VISIBLE
        button.setOnClickListener { v ->
            onLoadPastClicked(button, this, message, v)
        }
        // Tints the button's background layer with the configured right bubble color.
        configuration?.rightMessageBackgroundColor?.let { color ->
            val drawable = loadPastButton.background as LayerDrawable
            (drawable.findDrawableByLayerId(R.id.g3) as GradientDrawable)
                .setColor(color)
        }
    }
}
