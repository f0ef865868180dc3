/*
 * Binds an image chat message by loading its image URL with Glide into a shapeable image view,
 * using one drawable as both placeholder and error image. The finished request is handed to an
 * ImageTarget built from this holder and the message. GIF MIME types are scaled centre-inside with
 * a cross-fade, and all other types are centre-cropped. Long presses go to the listeners.
 * Alignment pins the image to the start or end of its FrameLayout parent, and bindContent rounds
 * its corners by sender side and by the message's position among its neighbours.
 */
package app.chat.viewholders

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.imageview.ShapeableImageView
import app.chat.bubble.BubbleSide
import app.chat.bubble.applyBubbleCorners
import com.torleria.R
import com.quavitro.conversation.ui.models.Message
import com.quavitro.conversation.ui.models.MessageKind
import com.quavitro.conversation.ui.models.MessagesConfiguration
import com.quavitro.conversation.ui.models.SenderAlignment
import com.quavitro.conversation.ui.viewholders.MessageListeners
import androidx.appcompat.content.res.AppCompatResources

class ImageMessageViewHolder(
  view: View,
  messageListeners: MessageListeners,
  configuration: MessagesConfiguration?
) : BaseMessageViewHolder(view, messageListeners, configuration) {

  internal val imageView = view.findViewById<ShapeableImageView>(R.id.l3)

  override fun bind(previous: Message?, message: Message, next: Message?) {
    super.bind(previous, message, next)

    // The listener is set again on every bind so it captures the current message; returning true
    // consumes the long press.
    imageView.setOnLongClickListener {
      listeners.onMessageLongClicked(imageView, message)
      true
    }

    val placeholder = AppCompatResources.getDrawable(itemView.context, R.drawable.quavitro_convui_image_placeholder)
    // Only image messages may be bound here, since any other kind fails this cast with a
    // ClassCastException.
    val image = (message.messageKind as MessageKind.ImageMessage).image

    val request = Glide.with(itemView.context)
      .load(image.url)
      .apply(
        RequestOptions()
          .placeholder(placeholder)
          .error(placeholder)
      )

    // This is a case-sensitive substring test, so "image/gif" takes the animated branch.
    val typedRequest = if (image.mimeType.contains("gif")) {
      request.centerInside()
        .transition(DrawableTransitionOptions.withCrossFade())
    } else {
      request.centerCrop()
    }
    // Clears any click listener left on this recycled view by an earlier binding.
    imageView.setOnClickListener(null)
    typedRequest
      .into(ImageTarget(this, message, imageView))
  }

  override fun applyAlignment(alignment: SenderAlignment) {
    super.applyAlignment(alignment)

    (imageView.layoutParams as FrameLayout.LayoutParams).apply {
      // The cast needs the image's parent to be a FrameLayout; any other parent layout throws
      // here.
      gravity = if (alignment == SenderAlignment.LEFT) {
        Gravity.START
      } else {
        Gravity.END
      }
    }
  }

  override fun bindContent(previous: Message?, message: Message, next: Message?) {
    val side = if (message.isLeftAlignment) BubbleSide.LEFT else BubbleSide.RIGHT
    applyBubbleCorners(imageView, side, message.getVerticalPosition(previous, next))
  }
}
