/*
 * Renders a message card inside a chat bubble. bindCard fills in the title, the text, an optional
 * image loaded through Glide and one button per action, while applyAlignment styles the card
 * background and the image corners for the bubble's side and position. Data flows from a
 * MessageKind.Card into the views of one MessageItemBinding, and each rebind clears and rebuilds
 * the action buttons. Button clicks go to the OnCardActionListener stored by setActionListener.
 */
package com.quavitro.conversation.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.chat.bubble.BubblePosition
import app.chat.bubble.BubbleSide
import app.chat.bubble.applyBubbleCornersWithOverrides
import app.chat.bubble.setBubbleBackground
import app.ui.binding.MessageItemBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.torleria.R
import com.quavitro.conversation.ui.models.MessageAttachment
import com.quavitro.conversation.ui.models.MessageKind

/**
 * Card view showing an optional title, text, image and a list of actions.
 */
class GenericCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Created once per view, and each bind method below updates these same views rather than
     * inflating new ones.
     */
    private val binding = MessageItemBinding.inflate(LayoutInflater.from(context), this)
    private var actionListener: OnCardActionListener? = null

    fun applyAlignment(
        alignment: BubbleSide,
        verticalPosition: BubblePosition,
        horizontalPosition: BubblePosition? = null
    ) {
        // The card gets the bubble background in card_background colour and the image gets
        // matching corners, so both follow the same side and position; a null horizontalPosition
        // is passed through unchanged.
        binding.quavitroConvuiGenericCard.setBubbleBackground(
            cornerOverrides = null,
            fillColor = ContextCompat.getColor(context, R.color.card_background),
            side = alignment,
            verticalPosition = verticalPosition,
            horizontalPosition = horizontalPosition
        )
        binding.quavitroConvuiGenericCardImage.applyBubbleCornersWithOverrides(
            side = alignment,
            verticalPosition = verticalPosition,
            horizontalPosition = horizontalPosition,
            isImage = true
        )
    }

    fun bindCard(card: MessageKind.Card) {
        // texts
        binding.quavitroConvuiGenericCardTitleContentLayout.isVisible = card.title != null || card.text != null
        if (card.title != null) {
            binding.subtitleView.isVisible = true
            binding.subtitleView.text = card.title
        } else {
            binding.subtitleView.isVisible = false
        }
        if (card.text != null) {
            binding.titleView.isVisible = true
            binding.titleView.text = card.text
        } else {
            binding.titleView.isVisible = false
        }
        // The divider separates the image from the text, so it shows only when both exist; an
        // image with no title or text hides it.
        binding.dividerView.isVisible = card.image != null && (card.title != null || card.text != null)
        // image, if any
        val imageRequestBuilder = card.image?.let { image ->
            binding.quavitroConvuiGenericCardImage.isVisible = true
            binding.quavitroConvuiGenericCardImage.contentDescription = image.description
            // The placeholder shows while loading and also replaces the image when the load fails.
            val requestOptions = RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.quavitro_convui_image_placeholder)
                .error(R.drawable.quavitro_convui_image_placeholder)
            Glide
                .with(binding.quavitroConvuiGenericCardImage.context)
                .load(image.url)
                .apply(requestOptions)
        }
        if (imageRequestBuilder == null) {
            binding.quavitroConvuiGenericCardImage.isVisible = false
        } else {
            imageRequestBuilder.into(binding.quavitroConvuiGenericCardImage)
        }
        // actions
        populateActions(card, card.actions)
    }

    fun setActionListener(listener: OnCardActionListener?) {
        actionListener = listener
    }

    private fun populateActions(card: MessageKind.Card, actions: Array<MessageAttachment.Action>) {
        // Clearing first keeps a rebind from stacking old buttons on top of the new ones.
        binding.detailsLayout.removeAllViews()
        actions.forEach { action ->
            val actionButton = LayoutInflater.from(binding.detailsLayout.context)
                .inflate(R.layout.action_button, binding.detailsLayout, false) as TextView
            // Each action is preceded by its own separator, the first one included, so two actions
            // yield separator, button, separator, button.
            val separator = LayoutInflater.from(binding.detailsLayout.context)
                .inflate(R.layout.action_separator, binding.detailsLayout, false)
            actionButton.text = when (action.type) {
                // The cast relies on type LINK always coming with a LinkAction; a null LINK title
                // falls back to the open-button string.
                MessageAttachment.ActionType.LINK ->
                    (action as MessageAttachment.LinkAction).title
                        ?: binding.detailsLayout.context.resources.getString(R.string.quavitro_offer_open_button)
                MessageAttachment.ActionType.SELECT ->
                    (action as MessageAttachment.SelectAction).title
            }
            actionButton.setOnClickListener {
                // The listener field is read at click time, so a listener set after binding still
                // receives clicks, and clicks do nothing while it is null.
                actionListener?.onActionClick(actionButton, card, action)
            }
            binding.detailsLayout.addView(separator)
            binding.detailsLayout.addView(actionButton)
        }
    }

    /**
     * Receives the clicked button view together with the card and the action that button was built
     * from.
     */
    interface OnCardActionListener {
        fun onActionClick(view: View, card: MessageKind.Card, action: MessageAttachment.Action)
    }
}
