package floatingbutton

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.attachment.AttachmentActivity
import com.quavitro.conversation.sdk.SdkResources
import com.quavitro.conversation.sdk.feature.chatbox.ChatboxActivity
import com.quavitro.conversation.sdk.feature.chatbox.attachment.ImageAttachmentViewerActivity
import com.quavitro.conversation.sdk.feature.conversation.ConversationChannel
import com.quavitro.conversation.sdk.feature.defaultfloatingbutton.DefaultFloatingButtonConfiguration
import com.quavitro.conversation.sdk.feature.logger.Logger
import sdk.graylog.log
import com.quavitro.conversation.sdk.feature.video.VideoActivity
import com.quavitro.conversation.sdk.feature.video.VideoLobbyActivity

/**
 * These screens never get the button, even when it should otherwise be shown.
 */
private val excludedActivities = arrayOf<Class<out Activity>>(
    ChatboxActivity::class.java,
    AttachmentActivity::class.java,
    ImageAttachmentViewerActivity::class.java,
    VideoLobbyActivity::class.java,
    VideoActivity::class.java,
)

/**
 * (Internal SDK Api)
 *
 * Retrieve the current Default floating button from the Root view, and hide it.
 */
internal fun Activity.hideButton() {
    val contentFrameLayout: FrameLayout? = findViewById(android.R.id.content)
    // The search covers only the content frame. When no button is found, nothing happens.
    contentFrameLayout?.findViewById<DefaultFloatingButtonView>(SdkResources.ViewIds.default_floating_button)?.apply {
        this@hideButton.log(Logger.Level.VERBOSE, "Hiding default conversation button.")
        val rootView: FrameLayout? = this@hideButton.findViewById(android.R.id.content)
        rootView?.removeView(this)
    }
}

/**
 * (Internal SDK Api)
 *
 * Add a Default floating button from the Root view, configured to display depending on the [DefaultFloatingButtonConfiguration] parameter.
 * @receiver the Activity in which the button will be added to the view hierarchy
 * @param configuration the configuration of the button, retrieved from the controller
 * @param newMessageBadge change the aspect of the badge to add a "new message pastille"
 * @param clickListener handler for when the button is tapped
 */
internal fun Activity.showButton(
    configuration: DefaultFloatingButtonConfiguration,
    newMessageBadge: Boolean,
    channel: ConversationChannel,
    clickListener: View.OnClickListener,
) {
    // Matching uses the exact class, so subclasses of excluded activities still get the button.
    if (excludedActivities.contains(this.javaClass)) return

    val contentFrameLayout: FrameLayout? = findViewById(android.R.id.content)
    // An existing button is reused, which keeps at most one per content frame once its id has been
    // set on attach.
    var button: DefaultFloatingButtonView? = contentFrameLayout?.findViewById(SdkResources.ViewIds.default_floating_button) // Get the button if it exists
    if (button == null) {
        // Layout params and the click listener are applied only on creation. A reused button keeps
        // the listener it was first given, while updateState below refreshes anchor, tint, icon
        // and badge every time.
        button = DefaultFloatingButtonView(this).apply {
            // layout params inside the content FrameLayout
            layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

            // configure click listener on our button
            setOnClickListener(clickListener)

            log(Logger.Level.VERBOSE, "Showing default conversation button.")
            val rootView: FrameLayout? = this@showButton.findViewById(android.R.id.content)
            // Without a content frame the button is never attached, but its state is still updated
            // below.
            rootView?.addView(this)
        }
    }
    // Update the state after creation or every time the screen is changed.
    button.updateState(configuration, newMessageBadge, channel)
}
