/*
 * Decides whether the default floating button should appear in the Activity held by its
 * ActivityTracker, and shows or hides it there. Each tracker change and each setup call ends in
 * updateChatButton. That method runs inside QuaviTroSDK.uiSdkScope, reads targeting, conversation
 * and stored visitor state, then calls showButton or hideButton on the current Activity. The
 * manager fields stay null until assigned; while null, their checks count as no targeting, no
 * conversation and no click action.
 */
package floatingbutton

import android.app.Activity
import app.chatbox.ChatboxControllerImpl
import app.conversation.ConversationControllerImpl
import app.targeting.TargetingControllerImpl
import com.quavitro.conversation.sdk.QuaviTroSDK
import com.quavitro.conversation.sdk.feature.conversation.ConversationChannel
import com.quavitro.conversation.sdk.feature.defaultfloatingbutton.DefaultFloatingButtonController
import com.quavitro.conversation.sdk.feature.defaultfloatingbutton.DefaultFloatingButtonOption
import com.quavitro.conversation.sdk.feature.logger.Logger
import sdk.graylog.log
import sdk.storage.ConsentType
import sdk.storage.EncryptedPreferenceStore

/**
 * (Internal SDK Api)
 *
 * Implementation of the [DefaultFloatingButtonController].
 *
 * Manage and present the default conversation button.
 */
class FloatingButtonControllerImpl : DefaultFloatingButtonController, ActivityTracker.TrackerListener {

    var targetingManager: TargetingControllerImpl? = null
    var conversationManager: ConversationControllerImpl? = null
    var chatboxPresenter: ChatboxControllerImpl? = null
    var option: DefaultFloatingButtonOption = DefaultFloatingButtonOption.Enabled()

    val isEnabled: Boolean
        get() = option is DefaultFloatingButtonOption.Enabled
    /**
     * Passes itself as the listener, so Activity starts and stops reach onActivityChanged.
     */
    internal val activityTracker = ActivityTracker(this)

    /**
     * Sets up the default button according to the [DefaultFloatingButtonOption]
     */
    override fun setupDefaultFloatingButton(option: DefaultFloatingButtonOption) {
        QuaviTroSDK.uiSdkScope {
            log(Logger.Level.VERBOSE, "Setting up default Conversation button.")
            // Stored before updateChatButton runs, so the new option decides isEnabled.
            this@FloatingButtonControllerImpl.option = option

            updateChatButton()
        }
    }

    /**
     * Update the visibility of the conversation button, depending on ongoing conversation and / or Active targeting rule.
     */
    fun updateChatButton() {
        QuaviTroSDK.uiSdkScope {

            // With no live Activity (none started, cleared on stop, or collected), nothing is
            // shown or hidden.
            val activity: Activity = this@FloatingButtonControllerImpl.activityTracker.currentActivity?.get() ?: return@uiSdkScope
            val activeTargetingRule = targetingManager?.activeTargetingRule()
            val isTargetingActive = targetingManager?.isActiveTargetingRuleAvailable ?: false
            val conversation = conversationManager?.ongoingConversation()
            val isConversationActive = conversation != null
            val isVisitorBlocked = isVisitorBlocked(this@FloatingButtonControllerImpl)
            // Blocked visitors never get the button; otherwise an ongoing conversation or an
            // available targeting rule is enough.
            val showButton = (!isVisitorBlocked) && (isConversationActive || isTargetingActive)

            if (isEnabled && showButton) {
                val lastMessageId: String = EncryptedPreferenceStore.readItemDefault(ConsentType.LAST_MESSAGE_ID, "") as String
                val messageId = conversationManager?.messageStore?.lastMessage()?.id ?: ""
                // The badge shows only when both ids are non-blank and differ; for example, stored
                // "a" and last "b" give true, while a missing stored id reads as blank and gives
                // no badge.
                val newMessageBadge = messageId.isNotBlank() && lastMessageId.isNotBlank() && messageId != lastMessageId
                // The conversation's channel wins over the targeting rule's; with neither, CHAT is
                // passed on.
                val channel = when {
                    isConversationActive -> conversation?.conversationChannel
                    activeTargetingRule != null -> activeTargetingRule.conversationChannel
                    else -> null
                }
                activity.showButton(option.configuration, newMessageBadge, channel ?: ConversationChannel.CHAT) { chatboxPresenter?.presentChatbox(activity) }
            } else {
                activity.hideButton()
            }
        }
    }

    override fun onActivityChanged() {
        // refresh the conversation button for the current Activity
        this.updateChatButton()
    }

    companion object {
        @JvmStatic
        fun isVisitorBlocked(controller: FloatingButtonControllerImpl): Boolean {
            val vuid = EncryptedPreferenceStore.readItem(ConsentType.VISITOR_VUID, "", false) as String
            val blockedVuids = EncryptedPreferenceStore.readItem(ConsentType.BLOCKED_VUIDS, LinkedHashSet<String>(), true) as Set<String>
            // A visitor counts as blocked only when a vuid is stored and it appears in the stored
            // blocked set.
            return vuid.isNotEmpty() && blockedVuids.contains(vuid)
        }
    }
}
