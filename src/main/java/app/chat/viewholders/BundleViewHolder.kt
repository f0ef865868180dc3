/*
 * Binds a chat message that holds a horizontally paged bundle, either cards or product offers,
 * plus an optional title bubble above the pager. bind picks the pager adapter, padding and title
 * text. bindContent gives the title its bubble background and either restores or zeroes its height
 * and bottom margin. applyAlignment rewires constraints and pager gravity for the sender side. The
 * title and pager share one vertical bubble group: when a title is shown it takes the top of the
 * group, and the pager's position is shifted down to match.
 */
package app.chat.viewholders

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import app.chat.bubble.BubblePosition
import app.chat.bubble.BubbleSide
import app.chat.bubble.setBubbleBackground
import app.chat.util.dimensionToPx
import com.torleria.R
import com.quavitro.conversation.ui.adapters.CardPagerAdapter
import com.quavitro.conversation.ui.adapters.ProductOfferPagerAdapter
import com.quavitro.conversation.ui.models.Message
import com.quavitro.conversation.ui.models.MessageKind
import com.quavitro.conversation.ui.models.MessagesConfiguration
import com.quavitro.conversation.ui.models.SenderAlignment
import com.quavitro.conversation.ui.viewholders.MessageListeners

internal class BundleViewHolder(
    view: View,
    private val width: Int,
    listeners: MessageListeners,
    configuration: MessagesConfiguration?
) : BaseMessageViewHolder(view, listeners, configuration) {

    private val titleView = view.findViewById<AppCompatTextView>(R.id.I2)
    private val pager = view.findViewById<ViewPager>(R.id.J2)
    /**
     * Height and bottom margin are read from the inflated layout once, because bindContent may
     * overwrite them with 0 for untitled messages and needs these values to restore them when the
     * holder is reused.
     */
    private val titleHeight = titleView.layoutParams.height
    private val titleBottomMargin =
        (titleView.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin

    override fun bind(previousMessage: Message?, message: Message, nextMessage: Message?) {
        super.bind(previousMessage, message, nextMessage)
        val content = message.messageKind
        val isCards = content is MessageKind.CardBundle
        val side = if (message.isLeftAlignment) BubbleSide.LEFT else BubbleSide.RIGHT
        // With a title above, the pager can no longer start the group: ALONE becomes END and START
        // becomes MIDDLE, while MIDDLE and END stay. Without a title, the message's own position
        // is used.
        val position =
            if (hasTitle(message)) when (message.getVerticalPosition(
                    previousMessage,
                    nextMessage
                )) {
                BubblePosition.ALONE -> BubblePosition.END
                BubblePosition.START -> BubblePosition.MIDDLE
                BubblePosition.MIDDLE -> BubblePosition.MIDDLE
                BubblePosition.END -> BubblePosition.END
            } else {
                message.getVerticalPosition(
                    previousMessage,
                    nextMessage
                )
            }
        pager.apply {
            // Padding example with made-up dimensions: width 1080, B2 100, x2 80, c2 16 and d2 20
            // give maxWith 980, totalAvatarSize 96 and avatarSpace 112. A left message pads 112
            // left and 980-112-20 = 848 right; a right message pads 964 left and 20 right.
            val maxWith = this@BundleViewHolder.width - dimensionToPx(R.dimen.B2, context)
            val avatarWidth = dimensionToPx(R.dimen.x2, context)
            val avatarEndPadding = dimensionToPx(R.dimen.c2, context)
            val totalAvatarSize = avatarEndPadding + avatarWidth
            val avatarSpace = avatarEndPadding + totalAvatarSize
            val leftPadding = if (message.isLeftAlignment) {
                avatarSpace
            } else {
                maxWith - avatarEndPadding
            }
            val rightPadding = if (message.isLeftAlignment) {
                maxWith - avatarSpace - dimensionToPx(R.dimen.d2, context)
            } else {
                dimensionToPx(R.dimen.d2, context)
            }
            setPadding(leftPadding, 0, rightPadding, 0)
            // Only the two bundle kinds get an adapter assigned in this call; any other kind
            // assigns none here.
            if (isCards) {
                adapter =
                    CardPagerAdapter(
                        message,
                        (content as MessageKind.CardBundle).cards,
                        listeners,
                        side,
                        position
                    )
            } else if (content is MessageKind.ProductOfferBundle) {
                adapter =
                    ProductOfferPagerAdapter(
                        message,
                        content.productOffers,
                        listeners,
                        side,
                        position
                    )
            }
            // Keeps every page of the bundle created instead of rebuilding pages as the user
            // swipes; 0 when there is no adapter.
            offscreenPageLimit = adapter?.count ?: 0
        }
        // Only card bundles carry a title. A null title leaves the text view as it was, and
        // bindContent decides whether the title takes up space.
        val title = if (isCards) (content as MessageKind.CardBundle).title else null
        if (title != null) {
            titleView.text = title
        }
        titleView.setTextColor(
            ContextCompat.getColor(
                itemView.context,
                if (message.isLeftAlignment) R.color.p1 else R.color.n1
            )
        )
        // Typeface changes only when the configuration provides one.
        configuration?.typeface?.also { titleView.typeface = it }
    }

    /**
     * Rebuilds constraints from the current layout. For left messages, O3, q3 and I2 attach their
     * left side to the right edge of H2. For right messages, they attach their right side to the
     * right edge of i3, with margin c2.
     */
    override fun applyAlignment(senderAlignment: SenderAlignment) {
        val constraintSet = ConstraintSet()
        constraintSet.clone(messageLayout)
        val isLeft = senderAlignment == SenderAlignment.LEFT
        val start = if (isLeft) ConstraintSet.LEFT else ConstraintSet.RIGHT
        val end = if (isLeft) ConstraintSet.RIGHT else ConstraintSet.LEFT
        val align = if (isLeft) R.id.H2 else R.id.i3
        val margin = if (isLeft) 0 else dimensionToPx(R.dimen.c2, itemView.context)
        val bias = if (isLeft) 0.0f else 1.0f
        constraintSet.apply {
            clear(R.id.O3, end)
            connect(
                R.id.O3,
                start,
                align,
                ConstraintSet.RIGHT,
                margin
            )
            clear(R.id.q3, end)
            connect(
                R.id.q3,
                start,
                align,
                ConstraintSet.RIGHT,
                margin
            )
            clear(R.id.I2, end)
            connect(
                R.id.I2,
                start,
                align,
                ConstraintSet.RIGHT,
                margin
            )
            // i3 is pinned to both parent edges, and a bias of 0 or 1 slides it fully to the left
            // or the right.
            connect(
                R.id.i3,
                ConstraintSet.LEFT,
                ConstraintSet.PARENT_ID,
                ConstraintSet.LEFT,
                0
            )
            connect(
                R.id.i3,
                ConstraintSet.RIGHT,
                ConstraintSet.PARENT_ID,
                ConstraintSet.RIGHT,
                0
            )
            setHorizontalBias(R.id.i3, bias)
            // Commits the changed constraints back to messageLayout; the cloned set has no effect
            // until applied.
            applyTo(messageLayout)
        }
        (pager.layoutParams as FrameLayout.LayoutParams).gravity =
            if (isLeft) {
                Gravity.START
            } else {
                Gravity.END
            }
    }

    override fun bindContent(previousMessage: Message?, message: Message, nextMessage: Message?) {
        // The title takes the top of the bubble group: ALONE and START become START, and END
        // becomes MIDDLE, so the pager below can close the group.
        if (hasTitle(message)) {
            val backgroundColor = if (message.isLeftAlignment) {
                ContextCompat.getColor(itemView.context, R.color.k1)
            } else {
                // Right-hand bubbles use the configured color when present, falling back to the m1
                // resource color.
                configuration?.rightMessageBackgroundColor
                    ?: ContextCompat.getColor(itemView.context, R.color.m1)
            }
            val side = if (message.isLeftAlignment) BubbleSide.LEFT else BubbleSide.RIGHT
            val position =
                when (message.getVerticalPosition(previousMessage, nextMessage)) {
                    BubblePosition.START -> BubblePosition.START
                    BubblePosition.ALONE -> BubblePosition.START
                    BubblePosition.MIDDLE -> BubblePosition.MIDDLE
                    BubblePosition.END -> BubblePosition.MIDDLE
                }
            titleView.setBubbleBackground(backgroundColor, null, side, position)
            val set = ConstraintSet()
            set.clone(messageLayout)
            // Restores the height and bottom margin saved at construction, undoing an earlier
            // untitled bind on this holder.
            set.constrainHeight(R.id.I2, titleHeight)
            set.setMargin(R.id.I2, 4 /* BOTTOM */, titleBottomMargin)
            set.applyTo(messageLayout)
        } else {
            titleView.background = null
            val set = ConstraintSet()
            set.clone(messageLayout)
            // Untitled messages get a title height and bottom margin of 0, and the title loses its
            // background.
            set.constrainHeight(R.id.I2, 0)
            set.setMargin(R.id.I2, 4 /* BOTTOM */, 0)
            set.applyTo(messageLayout)
        }
    }

    /**
     * True only for a card bundle whose title has at least one non-whitespace character; product
     * offer bundles never count as titled.
     */
    private fun hasTitle(message: Message): Boolean =
            message.messageKind is MessageKind.CardBundle &&
            !(message.messageKind as MessageKind.CardBundle).title.isNullOrBlank()
}
