/*
 * Supplies a ViewPager with one page per card, inflating a card layout, binding that card and
 * styling it by bubble side, vertical position and the result of getPosition for its index. The
 * adapter is also each card view's action listener, so clicks go through onActionClick to
 * messageListeners along with the owning message. Each page view is added to the container and
 * returned as its own key, which isViewFromObject compares and destroyItem removes.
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
import com.quavitro.conversation.ui.views.GenericCardView

/**
 * [PagerAdapter] to load [MessageKind.Card]s.
 */
internal class CardPagerAdapter(private val message: Message,
                                private var cards: List<MessageKind.Card>,
                                private val messageListeners: MessageListeners,
                                private val alignment: BubbleSide,
                                private val verticalPosition: BubblePosition
) : PagerAdapter(), GenericCardView.OnCardActionListener {

    override fun onActionClick(view: View, card: MessageKind.Card, action: MessageAttachment.Action) {
        messageListeners.onCardActionClicked(view, message, card, action)
    }

    override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
        container.removeView(view as View)
    }

    override fun getCount(): Int = cards.size

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val mInflater = container.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        // attachToRoot is false so inflate returns the item view rather than the container; the
        // item is then added to the container explicitly.
        val itemView: View = mInflater.inflate(SdkResources.LayoutIds.genericCardItem, container, false)
        itemView.findViewById<GenericCardView>(SdkResources.ViewIds.genericCardView).apply {
            setActionListener(this@CardPagerAdapter)
            // The page index and card count both go to getPosition, and its result is passed to
            // applyAlignment together with the side and vertical position.
            applyAlignment(alignment, verticalPosition, getPosition(position, cards.size))
            bindCard(cards[position])
        }

        container.addView(itemView)
        return itemView
    }

    /**
     * instantiateItem returns the page view itself as the key, so a page matches its key only when
     * they are the same object.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj
}
