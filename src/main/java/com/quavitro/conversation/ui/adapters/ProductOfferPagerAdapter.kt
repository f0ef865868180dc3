/*
 * Feeds a ViewPager with one product offer per page, inflating the offer layout and binding the
 * offer at that index. Each page is laid out by the bubble side, the vertical position and the
 * value getPosition gives for the page's index among all offers. The adapter registers itself as
 * every offer view's action listener, and onActionClick passes the clicked view, message, offer
 * and action to messageListeners. Pages are added to the container in instantiateItem and serve as
 * their own keys.
 */
package com.quavitro.conversation.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import app.chat.bubble.BubblePosition
import app.chat.bubble.BubbleSide
import app.chat.bubble.getPosition
import com.quavitro.conversation.sdk.SdkResources
import com.quavitro.conversation.ui.models.Message
import com.quavitro.conversation.ui.models.MessageAttachment
import com.quavitro.conversation.ui.models.MessageKind
import com.quavitro.conversation.ui.viewholders.MessageListeners
import com.quavitro.conversation.ui.views.ProductOfferView

/**
 * [PagerAdapter] to load [MessageKind.ProductOffer]s.
 */
internal class ProductOfferPagerAdapter(private val message: Message,
                                private var productOffers: List<MessageKind.ProductOffer>,
                                private val messageListeners: MessageListeners,
                                private val alignment: BubbleSide,
                                private val verticalPosition: BubblePosition
) : PagerAdapter(),
    ProductOfferView.ActionListener {

    override fun onActionClick(view: View, productOffer: MessageKind.ProductOffer, action: MessageAttachment.Action) {
        messageListeners.onProductOfferActionClicked(view, message, productOffer, action)
    }

    override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
        container.removeView(view as View)
    }

    override fun getCount(): Int = productOffers.size

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val mInflater = container.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        // Inflated detached so the returned view is the item itself, then attached by the addView
        // call below.
        val itemView: View = mInflater.inflate(SdkResources.LayoutIds.productOfferItem, container, false)
        itemView.findViewById<ProductOfferView>(SdkResources.ViewIds.productOfferView).apply {
            setActionListener(this@ProductOfferPagerAdapter)
            // The result of getPosition for this index and the offer count is passed to
            // applyLayout with the side and vertical position.
            applyLayout(alignment, verticalPosition, getPosition(position, productOffers.size))
            bindProductOffer(productOffers[position])
        }

        container.addView(itemView)
        return itemView
    }

    /**
     * The key from instantiateItem is the page view, so identity is enough here.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj
}
