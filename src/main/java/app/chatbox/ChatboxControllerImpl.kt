/*
 * Implements the chatbox controller. It stores the chatbox configuration and reports whether a
 * chatbox-related screen is on top, reading the current activity from the floating-button
 * controller held in activityTracker. Presenting, dismissing and configuring all run inside
 * QuaviTroSDK.uiSdkScope. Presenting and dismissing first require an activated SDK and otherwise
 * only log a warning. The three collaborator fields start null and must be assigned from outside
 * before presentChatbox or isChatboxPresented can give a positive result.
 */
package app.chatbox

import android.content.Context
import androidx.annotation.MainThread
import app.attachment.AttachmentActivity
import app.chatbox.ui.postEvent
import app.chatbox.ui.cancelScopeJobs
import app.conversation.ConversationControllerImpl
import floatingbutton.FloatingButtonControllerImpl
import app.targeting.TargetingControllerImpl
import com.quavitro.conversation.sdk.QuaviTroSDK
import com.quavitro.conversation.sdk.feature.chatbox.ChatboxActivity
import com.quavitro.conversation.sdk.feature.chatbox.ChatboxConfiguration
import com.quavitro.conversation.sdk.feature.chatbox.ChatboxController
import com.quavitro.conversation.sdk.feature.chatbox.ChatboxListener
import com.quavitro.conversation.sdk.feature.chatbox.attachment.ImageAttachmentViewerActivity
import com.quavitro.conversation.sdk.feature.logger.Logger.Level
import com.quavitro.conversation.sdk.feature.video.VideoActivity
import com.quavitro.conversation.sdk.feature.video.VideoLobbyActivity
import sdk.graylog.log

class ChatboxControllerImpl :
    ChatboxController {
    var configuration: ChatboxConfiguration = ChatboxConfiguration()
    /**
     * Handlers notified by setupChatbox; this class never adds to the list itself.
     */
    val listenerHandlers = arrayListOf<ChatboxListenerHandler>()

    override var listeners: MutableList<ChatboxListener> = ArrayList()
        set(value) {
            field = value
        }

    override val isChatboxPresented: Boolean
        get() {
            val currentActivity =
                activityTracker?.activityTracker?.currentActivity?.get()
            // True when the top activity is any of the five chatbox, video or attachment screens;
            // false when any link in the tracker chain is null.
            return currentActivity is ChatboxActivity || currentActivity is VideoLobbyActivity || currentActivity is VideoActivity || currentActivity is AttachmentActivity || currentActivity is ImageAttachmentViewerActivity
        }

    var activityTracker: FloatingButtonControllerImpl? = null
    var targetingProvider: TargetingControllerImpl? = null
    var conversationHolder: ConversationControllerImpl? = null

    @MainThread
    override fun dismissChatbox() {
        QuaviTroSDK.uiSdkScope {
            if (QuaviTroSDK.activationStatus == QuaviTroSDK.ActivationStatus.ACTIVATED) {
                // Closing goes through the event bus instead of holding an activity reference.
                postEvent(ChatboxActivity.CloseEvent())
            } else {
                QuaviTroSDK.log(
                    Level.WARNING,
                    "${::dismissChatbox.name}: SDK is not activated. Please call QuaviTroSDK.activate() and retry."
                )
            }
        }
    }

    @MainThread
    override fun presentChatbox(context: Context) {
        QuaviTroSDK.uiSdkScope {
            if (
                QuaviTroSDK.activationStatus == QuaviTroSDK.ActivationStatus.ACTIVATED) {
                // The chatbox only opens when a targeting rule is active or a conversation is ongoing
                if (targetingProvider?.isActiveTargetingRuleAvailable != true && conversationHolder?.ongoingConversation() == null) {
                    // A null targetingProvider counts as no active rule (the != true check) and a
                    // null conversationHolder as no conversation, so with neither set the chatbox
                    // never opens.
                    log(Level.WARNING, "Preventing the chatbox opening. There is no conversation ongoing and active targeting rule is not available.")
                    // Leaves only the uiSdkScope lambda, skipping the start call.
                    return@uiSdkScope
                }
                log(Level.VERBOSE, "Presenting chatbox.")
                ChatboxActivity.Starter.start(context)
            } else {
                QuaviTroSDK.log(
                    Level.WARNING,
                    "${::presentChatbox.name}: SDK is not activated. Please call QuaviTroSDK.activate() and retry."
                )
            }
        }
    }

    @MainThread
    override fun setupChatbox(configuration: ChatboxConfiguration) {
        QuaviTroSDK.uiSdkScope {
            log(Level.VERBOSE, "Setting up Chatbox configuration.")
            this@ChatboxControllerImpl.configuration = configuration
            // The configuration is always stored, but handlers are told only when the tracker
            // reports a current activity.
            activityTracker?.activityTracker?.currentActivity?.get()
                ?.run { listenerHandlers.forEach { it.onChatboxConfigured(configuration) } }
        }
    }
}
