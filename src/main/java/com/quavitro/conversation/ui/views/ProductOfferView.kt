/*
 * Renders a product-offer chat bubble from a MessageKind.ProductOffer. applyLayout styles the
 * bubble background and the image corners from the same side and positions so the two shapes line
 * up. bindProductOffer fills the image, name, prices, availability, description and link rows,
 * showing or hiding each view according to whether its value is present. Views are reset on every
 * bind, so one instance can be rebound to a different offer. Link clicks are passed to whatever
 * ActionListener is set when the click happens.
 */
package com.quavitro.conversation.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.chat.bubble.BubblePosition
import app.chat.bubble.BubbleSide
import app.chat.bubble.applyBubbleBackground
import app.chat.bubble.applyBubbleCornersWithOverrides
import app.ui.binding.ConversationItemBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.quavitro.conversation.sdk.SdkResources
import com.quavitro.conversation.ui.models.MessageAttachment
import com.quavitro.conversation.ui.models.MessageKind

internal class ProductOfferView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

  /**
   * Receives the clicked view along with the offer and action it came from.
   */
  interface ActionListener {
    fun onActionClick(view: View, productOffer: MessageKind.ProductOffer, action: MessageAttachment.Action)
  }

  private val binding: ConversationItemBinding =
      ConversationItemBinding.inflate(LayoutInflater.from(context), this)

  private var actionListener: ActionListener? = null

  /**
   * horizontalPosition is optional and is passed through unchanged to both the background and the
   * image-corner helpers.
   */
  fun applyLayout(alignment: BubbleSide, verticalPosition: BubblePosition, horizontalPosition: BubblePosition? = null) {
    binding.quavitroConvuiProductOffer.applyBubbleBackground(
        mainDrawable = null,
        mainColor = ContextCompat.getColor(context, SdkResources.IconIds.productOfferBackground),
        alignment = alignment,
        positionVertical = verticalPosition,
        positionHorizontal = horizontalPosition
    )
    binding.quavitroConvuiProductOfferImage.applyBubbleCornersWithOverrides(
        side = alignment,
        verticalPosition = verticalPosition,
        horizontalPosition = horizontalPosition,
        isImage = true
    )
  }

  fun bindProductOffer(productOffer: MessageKind.ProductOffer) {
    // This is true whenever the offer has an image, because the block ends with Glide's into()
    // target. It does not report whether the download succeeds, since failures show the
    // placeholder instead.
    val imageLoadingSuccess = productOffer.image?.let { image ->
      binding.quavitroConvuiProductOfferImage.visibility = View.VISIBLE
      binding.quavitroConvuiProductOfferImageDivider.visibility = View.VISIBLE
      binding.quavitroConvuiProductOfferImage.contentDescription = image.description
      Glide.with(binding.quavitroConvuiProductOfferImage.context)
          .load(image.url)
          .apply(RequestOptions().centerInside().placeholder(SdkResources.DrawableIds.imagePlaceholder).error(SdkResources.DrawableIds.imagePlaceholder))
          .into(binding.quavitroConvuiProductOfferImage)
    } != null
    // The image and its divider are hidden together so that no divider is left standing alone.
    if (!imageLoadingSuccess) {
      binding.quavitroConvuiProductOfferImage.visibility = View.GONE
      binding.quavitroConvuiProductOfferImageDivider.visibility = View.GONE
    }
    // timeView holds the product name in this layout.
    binding.timeView.text = productOffer.name
    val regularPrice = productOffer.price
    val discountedPrice = productOffer.offerPrice
    // With an offer price, the regular price is shown apart as the original price.
    repeat(1) {
      if (discountedPrice != null) {
        binding.quavitroConvuiProductOfferOriginPrice.text = regularPrice
        binding.quavitroConvuiProductOfferOriginPrice.visibility = View.VISIBLE
        binding.badgeView.text = discountedPrice
        return@repeat
      }
      binding.badgeView.text = regularPrice
      // The original-price view is hidden explicitly because a view rebound from a discounted
      // offer may still be visible.
      binding.quavitroConvuiProductOfferOriginPrice.visibility = View.GONE
    }
    val availability = productOffer.availability
    binding.nameView.apply {
      if (availability != null) {
        // Statuses other than these two leave the text and icon unchanged, but the view is still
        // shown.
        when (availability.status) {
          MessageAttachment.ProductOffer.AvailabilityStatus.AVAILABLE -> {
            setText(SdkResources.StringIds.productAvailable)
            // The icon is placed at the start (left) position only, with no other drawables.
            setCompoundDrawablesWithIntrinsicBounds(
                SdkResources.DrawableIds.availableIcon, 0, 0, 0
            )
          }
          MessageAttachment.ProductOffer.AvailabilityStatus.UNAVAILABLE -> {
            setText(SdkResources.StringIds.productUnavailable)
            setCompoundDrawablesWithIntrinsicBounds(
                SdkResources.DrawableIds.unavailableIcon, 0, 0, 0
            )
          }
          else -> Unit
        }
        visibility = View.VISIBLE
      } else {
        visibility = View.GONE
      }
    }
    val description = productOffer.description
    binding.previewView.apply {
      if (description != null) {
        text = description
        visibility = View.VISIBLE
      } else {
        visibility = View.GONE
      }
    }
    // Link rows are rebuilt from the current offer's actions on each bind.
    addActionViews(productOffer, productOffer.actions)
  }

  fun setActionListener(listener: ActionListener?) {
    this.actionListener = listener
  }

  /**
   * Only LINK actions produce views, and every other type is skipped. The container is emptied
   * first so that rebinding does not stack links from an earlier offer.
   */
  private fun addActionViews(productOffer: MessageKind.ProductOffer, actions: Array<MessageAttachment.Action>) {
    val layout = binding.detailsLayout
    layout.removeAllViews()
    actions.forEach { action ->
      when (action.type) {
        MessageAttachment.ActionType.LINK -> {
          val linkView = LayoutInflater
              .from(layout.context)
              .inflate(SdkResources.LayoutIds.productOfferLink, layout, false) as TextView
          val dividerView = LayoutInflater
              .from(layout.context)
              .inflate(SdkResources.LayoutIds.productOfferLinkDivider, layout, false)
          linkView.apply {
            // A LINK-typed action is cast to LinkAction. A null title falls back to the default
            // link string.
            text = (action as MessageAttachment.LinkAction).title
                ?: layout.context.resources.getString(SdkResources.StringIds.defaultLinkTitle)
            // actionListener is read when the click happens, so a listener set after binding still
            // receives clicks.
            setOnClickListener { actionListener?.onActionClick(linkView, productOffer, action) }
          }
          // The divider is added before its link, so each link row sits below its own divider.
          layout.addView(dividerView)
          layout.addView(linkView)
        }
        else -> Unit
      }
    }
  }
}
