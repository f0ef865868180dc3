package floatingbutton

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.RelativeLayout
import app.ui.binding.OverlayImageBinding
import com.quavitro.conversation.sdk.SdkResources
import com.quavitro.conversation.sdk.feature.conversation.ConversationChannel
import com.quavitro.conversation.sdk.feature.defaultfloatingbutton.DefaultFloatingButtonConfiguration
import com.quavitro.conversation.sdk.feature.logger.Logger
import sdk.graylog.log
import sdk.graylog.logWithSource

/**
 * (Internal SDK Api)
 *
 * Implementation of the Default floating button.
 *
 * Can be added as a view in your app.
 */
class DefaultFloatingButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttrs: Int = 0
) : RelativeLayout(context, attrs, defStyleAttrs) {

    /**
     * Inflating with this view as parent attaches the layout's views as its children.
     */
    private val binding: OverlayImageBinding = OverlayImageBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        logWithSource(
            Logger.Level.VERBOSE,
            "onAttachedToWindow",
            null
        )

        // The id is set on attach so that showButton finds an existing button instead of adding a
        // second one, and hideButton can locate it.
        id = SdkResources.ViewIds.default_floating_button
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        logWithSource(
            Logger.Level.VERBOSE,
            "onDetachedFromWindow",
            null
        )
    }

    /**
     * Sets OnClickListener to handle taps on the button
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        // set click on the button background view
        binding.topDivider.setOnClickListener(listener)
    }

    /**
     * Update the UI state of the button, according to the configuration stored in the controller.
     */
    fun updateState(configuration: DefaultFloatingButtonConfiguration, newMessageBadge: Boolean, channel: ConversationChannel) {
        log(Logger.Level.VERBOSE, "update ${channel.name} badge:$newMessageBadge")

        // set anchor set from controller
        (layoutParams as FrameLayout.LayoutParams).apply {
            // This requires FrameLayout.LayoutParams, and the cast throws otherwise. showButton
            // always creates the button with them inside the content FrameLayout.
            gravity = configuration.anchor
            setMargins(
                configuration.margins.start,
                configuration.margins.top,
                configuration.margins.end,
                configuration.margins.bottom
            )
        }.also {
            // Reassigning the params requests a new layout, so anchor and margin changes take
            // effect.
            layoutParams = it
        }

        // topDivider is the button background and also the view that receives clicks.
        binding.topDivider.backgroundTintList = ColorStateList.valueOf(configuration.backgroundTint)
        // hide or show the "new message badge"
        binding.conversationButtonBadge.visibility = if (newMessageBadge) VISIBLE else GONE

        val defaultIconResId = SdkResources.Drawable.ic_default_floating_button
        // Channels missing from iconResIds fall back to the default icon.
        val iconResId = configuration.iconResIds[channel] ?: defaultIconResId

        // tint drawable resource
        binding.imageView.apply {
            setImageResource(iconResId)
            imageTintList = ColorStateList.valueOf(configuration.iconTint)
        }

        invalidate() // redraw all views
    }

}
