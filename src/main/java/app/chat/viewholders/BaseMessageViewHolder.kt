/*
 * Binds the shared parts of a chat message row and leaves the message body to subclasses. bind
 * fills in the status line, the day header and the avatar, and then calls applyAlignment and
 * bindContent in that order. It sets the sender name last. The previous and next messages passed
 * to bind decide grouping: which message shows the status, the day header, the avatar and the
 * name. Every view is looked up once in the constructor and reused as RecyclerView recycles the
 * holder, so each bind must reset anything an earlier message may have changed.
 */
package app.chat.viewholders

import android.text.format.DateUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.LEFT
import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID
import androidx.constraintlayout.widget.ConstraintSet.RIGHT
import androidx.recyclerview.widget.RecyclerView
import app.chat.bubble.RoundedBubbleTransformation
import app.chat.bubble.formatTimestamp
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.torleria.R
import com.quavitro.conversation.ui.models.Message
import com.quavitro.conversation.ui.models.MessageState
import com.quavitro.conversation.ui.models.MessagesConfiguration
import com.quavitro.conversation.ui.models.SenderAlignment
import com.quavitro.conversation.ui.models.SenderAvatar
import com.quavitro.conversation.ui.viewholders.MessageListeners
import androidx.appcompat.content.res.AppCompatResources

abstract class BaseMessageViewHolder(
    view: View,
    val listeners: MessageListeners,
    protected val configuration: MessagesConfiguration?,
) : RecyclerView.ViewHolder(view) {

    /**
     * Views assigned to non-null types must exist in every row layout, or construction throws. The
     * nullable status, date and sender-name views are touched only through ?. calls, so a layout
     * without them still binds.
     */
    protected val messageLayout: ConstraintLayout =
        view.findViewById(R.id.m3)

    private val statusText: TextView? =
        view.findViewById(R.id.q3)

    private val dateText: TextView? =
        view.findViewById(R.id.j3)

    private val senderNameText: TextView? =
        view.findViewById(R.id.O3)

    private val avatarLayout: View =
        view.findViewById(R.id.h3)

    private val avatarImage: ImageView =
        view.findViewById(R.id.P2)

    private val presenceIndicator: View =
        view.findViewById(R.id.S2)

    private val channelIcon: AppCompatImageView =
        view.findViewById(R.id.R2)

    /**
     * Subclasses that override this must call super, because bindContent is reached only from
     * here.
     */
    open fun bind(previous: Message?, message: Message, next: Message?) {
        val forceAloneInGroup = message.forceAloneInGroup
        // Example: for three received messages in one group, only the third shows its time, unless
        // forceAloneInGroup is set on a message.
        val showStatus = forceAloneInGroup || message.isLastMessageOfGroup(next)

        // The listener and drawables are cleared first because a recycled holder may still carry
        // the failure icon from an earlier message.
        statusText?.apply {
            setOnClickListener(null)
            setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)

            when (message.messageState) {
                MessageState.SENDING -> {
                    text = itemView.resources.getString(R.string.P0)
                    setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    visibility = View.VISIBLE
                }
                MessageState.RECEIVED -> {
                    // A received message shows only its time of day here. The full date goes in
                    // the day header below.
                    text = DateUtils.formatDateTime(
                        itemView.context,
                        message.sentDate.time,
                        DateUtils.FORMAT_SHOW_TIME
                    )
                    setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    visibility = if (showStatus) View.VISIBLE else View.GONE
                }
                MessageState.FAILURE -> {
                    text = itemView.resources.getString(R.string.O0)
                    setCompoundDrawablesWithIntrinsicBounds(
                        0, 0,
                        R.drawable.quavitro_message_failed, 0
                    )
                    // Padding keeps the failure icon apart from the text. It is set only in this
                    // branch.
                    compoundDrawablePadding = itemView.resources.getDimensionPixelSize(
                        R.dimen.e2
                    )
                    visibility = View.VISIBLE
                }
            }
        }

        // The day header appears only on the first message of a new day compared with the previous
        // row.
        if (!message.isSameDays(previous)) {
            dateText?.text = formatTimestamp(itemView.context, message.sentDate)
            dateText?.visibility = View.VISIBLE
        } else {
            dateText?.visibility = View.GONE
        }

        // The name is hidden up front and decided again after bindContent, at the end of bind.
        senderNameText?.visibility = View.GONE

        // With no configured typeface, the views keep whatever typeface they already have.
        configuration?.typeface?.let { typeface ->
            statusText?.setTypeface(typeface)
            senderNameText?.setTypeface(typeface)
            dateText?.setTypeface(typeface)
        }

        // This is the same grouping test used for showStatus. It is kept separately for the avatar
        // decision.
        val lastOfGroup = message.isLastMessageOfGroup(next)
        val sender = message.sender
        val senderAvatar = sender.avatar

        // Only the last message of a left-aligned group shows the sender's avatar.
        if (sender.alignment == SenderAlignment.LEFT && (lastOfGroup || forceAloneInGroup)) {
            // A null presence maps to 0, which removes any presence background left from an
            // earlier bind.
            val presenceBackground = when (sender.avatar?.isPresent) {
                true -> R.drawable.quavitro_presence_online
                false -> R.drawable.quavitro_presence_offline
                else -> 0
            }
            presenceIndicator.setBackgroundResource(presenceBackground)
            channelIcon.setImageDrawable(senderAvatar?.channelIcon)
            channelIcon.visibility = if (senderAvatar?.channelIcon != null) View.VISIBLE else View.GONE

            val placeholder =
                AppCompatResources.getDrawable(itemView.context, R.drawable.quavitro_avatar_placeholder)

            // The placeholder covers three cases: the image is loading, the load model is null
            // (fallback) or the load fails (error).
            val requestOptions = RequestOptions()
                .placeholder(placeholder)
                .fallback(placeholder)
                .error(placeholder)
                .transform(
                    CenterCrop(),
                    RoundedBubbleTransformation(
                        itemView.context.resources.getDimension(
                            R.dimen.x2
                        ).toInt()
                    )
                )

            // Url avatars load from their string form and Image avatars load their value directly.
            // Any other or missing avatar passes null, which shows the fallback placeholder.
            Glide.with(itemView.context)
                .load(
                    when (senderAvatar) {
                        is SenderAvatar.Url -> senderAvatar.value.toString()
                        is SenderAvatar.Image -> senderAvatar.value
                        else -> null
                    }
                )
                .apply(requestOptions)
                .into(avatarImage)

            avatarLayout.visibility = View.VISIBLE
        } else {
            // INVISIBLE rather than GONE keeps the avatar's space in the layout for messages that
            // don't show it.
            avatarLayout.visibility = View.INVISIBLE
        }

        // The click listener is set even when the avatar is hidden. Each bind replaces it so the
        // callback gets the current message.
        avatarLayout.setOnClickListener { view ->
            listeners.onMessageAvatarClicked(avatarLayout, message)
        }

        // Alignment runs before bindContent, so subclasses see the constraints already set for
        // this sender.
        applyAlignment(sender.alignment)

        bindContent(previous, message, next)

        // The name appears only on the first message of a group from someone other than
        // mySenderId. If configuration is null, that comparison is against null, so any non-empty
        // name is shown.
        if (message.isFirstMessageOfGroup(previous) &&
            sender.id != configuration?.mySenderId &&
            sender.displayName.isNotEmpty()
        ) {
            senderNameText?.apply {
                text = sender.displayName
                visibility = View.VISIBLE
            }
        } else {
            senderNameText?.visibility = View.GONE
        }
    }

    // Anchors the bubble and its labels to the sender's side.
    protected open fun applyAlignment(alignment: SenderAlignment) {
        // Cloning the current constraints means only the constraints edited below change.
        val layoutSet = ConstraintSet()
        layoutSet.clone(messageLayout)

        val isLeft = alignment == SenderAlignment.LEFT
        val startSide = if (isLeft) LEFT else RIGHT
        val endSide = if (isLeft) RIGHT else LEFT

        // The end-side constraint is cleared before the start side is connected. Otherwise a
        // holder that flipped alignment would keep constraints on both sides.
        layoutSet.clear(R.id.O3, endSide)
        layoutSet.connect(R.id.O3, startSide, R.id.i3, startSide, 0)

        layoutSet.clear(R.id.q3, endSide)
        layoutSet.connect(R.id.q3, startSide, R.id.i3, startSide, 0)

        // Left alignment places i3 after H2 and uses bias 0 to push it left. Right alignment pins
        // both sides to the parent with margins and uses bias 1 to push it right.
        if (isLeft) {
            layoutSet.connect(R.id.i3, LEFT, R.id.H2, RIGHT, 0)
            layoutSet.connect(
                R.id.i3, RIGHT,
                PARENT_ID, RIGHT,
                itemView.resources.getDimensionPixelSize(R.dimen.w2)
            )
            layoutSet.setHorizontalBias(R.id.i3, 0f)
        } else {
            layoutSet.connect(
                R.id.i3, LEFT,
                PARENT_ID, LEFT,
                itemView.resources.getDimensionPixelSize(R.dimen.D2)
            )
            layoutSet.connect(
                R.id.i3, RIGHT,
                PARENT_ID, RIGHT,
                itemView.resources.getDimensionPixelSize(R.dimen.c2)
            )
            layoutSet.setHorizontalBias(R.id.i3, 1f)
        }

        // None of the changes above take effect until the set is applied.
        layoutSet.applyTo(messageLayout)
    }

    /**
     * This is called from bind after alignment, with the same neighbouring messages, and before
     * the sender name is set.
     */
    abstract fun bindContent(previous: Message?, message: Message, next: Message?)
}
