/*
 * Shows a link preview card. loadPreview shows the spinner, hides the content and asks a
 * PreviewLinkRepository to fetch the link. The repository reports back through onResult, which
 * hides the spinner and fills the caption, second line and image from either a full preview or an
 * error result. The repository is created once, with this view as its listener, and is told to
 * cancel pending work when the view leaves the window. The companion adds static entry points that
 * style the card as a chat bubble and start a load.
 */
package com.quavitro.conversation.ui.views.previewlink

import android.content.Context
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import app.chat.bubble.BubblePosition
import app.chat.bubble.BubbleSide
import app.chat.bubble.applyBubbleCornersWithOverrides
import app.chat.bubble.setBubbleBackground
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.quavitro.conversation.sdk.SdkResources
import com.quavitro.conversation.ui.models.PreviewLink
import com.quavitro.conversation.ui.models.PreviewLinkError
import com.quavitro.conversation.ui.models.PreviewLinkResult
import app.ui.binding.LoadingBinding
import app.previewlink.PreviewLinkRepository

class PreviewLinkView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), PreviewLinkRepository.PreviewLinkListener {

    /**
     * Built once per view with this view as its listener, so fetch results arrive in onResult.
     */
    private val loader: PreviewLinkRepository = PreviewLinkRepository(this)

    /**
     * Inflates the loading layout with this frame as parent; every child view used below is
     * reached through this binding.
     */
    private val binding = LoadingBinding.inflate(LayoutInflater.from(context), this)

    /**
     * The spinner is hidden for every result type, including ones that neither branch handles,
     * which leave the content group as loadPreview left it.
     */
    override fun onResult(previewLinkResult: PreviewLinkResult) {
        binding.quavitroConvuiPreviewLinkLoader.visibility = View.GONE
        when (previewLinkResult) {
            is PreviewLink -> {
                // The caption view gets the preview's title and the title view gets its
                // description.
                binding.captionView.text = previewLinkResult.title
                binding.titleView.text = previewLinkResult.description
                // The placeholder shows while the image loads and stays if the load fails;
                // centerInside scales the image down to fit without cropping.
                val requestOptions = RequestOptions()
                    .centerInside()
                    .placeholder(SdkResources.drawable.image_placeholder)
                    .error(SdkResources.drawable.image_placeholder)
                Glide.with(context).load(previewLinkResult.imageUrl)
                    .apply(requestOptions)
                    .into(binding.quavitroConvuiPreviewLinkImage)

                // Both the content group and the card are shown, because loadPreview hid the
                // content group.
                binding.quavitroConvuiPreviewLinkContentGroup.visibility = View.VISIBLE
                binding.quavitroConvuiPreviewLink.visibility = View.VISIBLE
            }
            is PreviewLinkError -> {
                // If the error still carries a non-blank title, that title becomes the caption and
                // the URL's host moves to the second line. Otherwise the host becomes the caption
                // and the second line is cleared. Uri.parse gives a null host for a string with no
                // authority, which leaves that text empty.
                val isTitleAvailable = previewLinkResult.title.isNullOrBlank().not()
                val caption = Uri.parse(previewLinkResult.url).host
                binding.captionView.text = if (isTitleAvailable) previewLinkResult.title else caption
                binding.titleView.text = if (isTitleAvailable) caption else null
                binding.quavitroConvuiPreviewLinkImage.setImageResource(SdkResources.drawable.image_placeholder)

                binding.quavitroConvuiPreviewLinkContentGroup.visibility = View.VISIBLE
                binding.quavitroConvuiPreviewLink.visibility = View.VISIBLE
            }
            else -> {
                // nothing to do
            }
        }
    }

    fun setLoaderColor(@ColorInt color: Int) {
        // BlendModeColorFilter exists only from API 29, so older versions use the deprecated
        // PorterDuff call. SRC_IN keeps the spinner's shape and replaces its colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            binding.quavitroConvuiPreviewLinkLoader.indeterminateDrawable.colorFilter =
                BlendModeColorFilter(color, BlendMode.SRC_IN)
        } else {
            @Suppress("DEPRECATION")
            binding.quavitroConvuiPreviewLinkLoader.indeterminateDrawable.setColorFilter(
                color,
                PorterDuff.Mode.SRC_IN
            )
        }
    }

    /**
     * Each call shows the spinner and hides the old content before fetching, so a reload does not
     * show the previous preview while it waits.
     */
    fun loadPreview(url: String, title: String? = null) {
        binding.quavitroConvuiPreviewLinkLoader.visibility = View.VISIBLE
        binding.quavitroConvuiPreviewLinkContentGroup.visibility = View.GONE
        loader.fetchPreviewLink(url, title)
    }

    /**
     * Pending fetches are cancelled before the view leaves the window. The same repository is
     * reused if loadPreview is called again later.
     */
    override fun onDetachedFromWindow() {
        loader.cancelPending()
        super.onDetachedFromWindow()
    }

    companion object {
        @JvmStatic
        fun applyAlignment(
            view: PreviewLinkView,
            alignment: BubbleSide,
            verticalPosition: BubblePosition
        ) {
            // Fills the bubble with the preview link colour, shaped by side and vertical position.
            // The image corners use the same side and position, so they match the bubble.
            val background = ContextCompat.getColor(view.context, SdkResources.color.preview_link_background)
            view.binding.quavitroConvuiPreviewLink.setBubbleBackground(
                null,
                background,
                alignment,
                verticalPosition,
                null
            )

            view.binding.quavitroConvuiPreviewLinkImage.applyBubbleCornersWithOverrides(
                alignment,
                verticalPosition,
                null,
                true
            )
        }

        @JvmStatic
        fun loadUrl(view: PreviewLinkView, url: String) {
            // Same as loadPreview with no title.
            view.loadPreview(url)
        }
    }
}
