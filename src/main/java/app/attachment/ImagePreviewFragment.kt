/*
 * Fragment that shows one image attachment in a zoomable view. Factory.create stores the
 * attachment in the arguments bundle, and onCreateView reads it back and inflates the layout.
 * onViewCreated then has Glide load the attachment URL. GIFs load as animations with zoom off, and
 * other images load as bitmaps through BitmapTarget with zoom on.
 */
package app.attachment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.chatbox.ui.isGifMimeType
import app.ui.binding.TouchImageBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.torleria.R
import com.quavitro.conversation.sdk.feature.logger.Logger
import com.quavitro.conversation.ui.models.MessageAttachment
import sdk.graylog.log

internal class ImagePreviewFragment : Fragment() {

    companion object {
        /**
         * Bundle key built from the class's simple name, shared by Factory.create and
         * onCreateView.
         */
        private val attachmentExtraKey = ImagePreviewFragment::class.java.getSimpleName() + ".ATTACHMENT_EXTRA"
        const val NO_INDEX = 0
    }

    /**
     * Stays null when there are no arguments or they hold no image, and then onViewCreated loads
     * nothing.
     */
    private var attachment: MessageAttachment.Image? = null
    /**
     * Set in onCreateView. BitmapTarget reads it, so it must not be touched before the view
     * exists.
     */
    internal lateinit var binding: TouchImageBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        log(Logger.Level.VERBOSE, "onCreateView")

        arguments?.let {
            attachment = it.getParcelable(attachmentExtraKey)
        }

        binding = TouchImageBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        log(Logger.Level.VERBOSE, "onViewCreated")
        // Nothing loads when there is no attachment or the fragment has no context.
        attachment?.let { a ->
            context?.let { c ->
                val isGif = isGifMimeType(a.mimeType)
                if (isGif) {
                    log(Logger.Level.VERBOSE, "loadGif")
                    binding.touchImage.setZoomEnabled(false)
                    Glide.with(c).asGif()
                        .placeholder(R.drawable.quavitro_attachment_image)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .load(a.url)
                        .into(binding.touchImage)
                } else {
                    log(Logger.Level.VERBOSE, "loadImage")
                    binding.touchImage.setZoomEnabled(true)
                    // dontTransform skips Glide's cropping and fitting transformations, so the
                    // view receives the image unchanged and handles zoom and pan itself.
                    Glide.with(c).asBitmap()
                        .placeholder(R.drawable.quavitro_attachment_image)
                        .apply(RequestOptions().dontTransform())
                        .load(a.url)
                        .into(BitmapTarget(this, binding.touchImage))
                }
            }
        }
    }

    object Factory {
        /**
         * A null image still creates the fragment, but the stored argument is null and nothing is
         * shown.
         */
        fun create(image: MessageAttachment.Image?): ImagePreviewFragment = ImagePreviewFragment().apply {
            arguments = Bundle().apply {
                putParcelable(attachmentExtraKey, image)
            }
        }
    }
}
