/*
 * A Glide target that loads a drawable into a message's image view. Once the image is ready, it
 * makes the holder's image view clickable so that taps report the message to the shared listeners.
 */
package app.chat.viewholders

import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.imageview.ShapeableImageView
import com.quavitro.conversation.ui.models.Message
import com.quavitro.conversation.ui.viewholders.MessageListeners

class ImageTarget(
    private val viewHolder: ImageMessageViewHolder,
    private val message: Message,
    view: ShapeableImageView
) :
    DrawableImageViewTarget(view) {

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        super.onResourceReady(resource, transition)
        // The click handler is attached only after a successful load, so this target sets no
        // handler while the image is loading or after it fails.
        viewHolder.imageView.setOnClickListener { view -> onImageClick(viewHolder, message, view) }
    }

    private fun onImageClick(
        holder: ImageMessageViewHolder,
        message: Message,
        view: View
    ) {
        // Reports the holder's image view rather than the view passed to the click callback.
        holder.listeners.onMessageClicked(holder.imageView, message)
    }
}
