/*
 * Connects the SDK's event flow to the conversation controller and wraps listener calls as
 * function objects. ChatEventFlowAdapter wraps an untyped flow, and ChatEventEmitter lets only
 * ChatEvent values through. ChatEventCollector answers each event by reporting a hang-up to the
 * controller inside the SDK's IO scope, in a form that depends on the current conversation's
 * channel. The other classes implement (ConversationListener2) -> Unit, so a listener call can be
 * built once and invoked later on any listener.
 */
package app.conversation

import app.chatbox.ConversationListener2
import com.quavitro.conversation.sdk.QuaviTroSDK
import com.quavitro.conversation.sdk.feature.conversation.ConversationChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import video.ChatEvent

internal class ChatEventFlowAdapter(private val flow: Flow<Any?>) : Flow<ChatEvent> {
override suspend fun collect(collector: FlowCollector<ChatEvent>) {
    // The flow is cold: nothing runs until this adapter is collected, and each collection collects
    // the source again.
    flow.collect(ChatEventEmitter(collector))
}
}

// Forwards only the chat events of the source flow
internal class ChatEventEmitter(
private val collector: FlowCollector<ChatEvent>
) : FlowCollector<Any?> {
override suspend fun emit(value: Any?) {
    // Values of any other type are skipped without an error.
    if (value is ChatEvent) {
        collector.emit(value)
    }
}
}

/**
 * Reports a hang-up to the controller it was given, once for each chat event it receives.
 */
internal class ChatEventCollector(private val conversationController: ConversationControllerImpl) :
FlowCollector<ChatEvent> {
override suspend fun emit(value: ChatEvent) {
    QuaviTroSDK.ioSdkScope {
        // A missing conversation or any other channel falls to the empty else branch, so the event
        // is dropped.
        when (conversationController.getCurrentConversation()?.conversationChannel) {
            ConversationChannel.VIDEO -> {
                // Video hang-ups are reported with no conversation id and no reason.
                conversationController.notifyHungUp(null, null)
            }

            ConversationChannel.CHAT -> {
                // The id comes from the event, not from the controller's current conversation.
                val conversationId: String? = value.conversationId
                // A null or blank id means no hang-up is reported for a chat conversation.
                if (!conversationId.isNullOrBlank()) {
                    // We got the conversation information from the [value: ChatEvent]
                    conversationController.notifyHungUp(conversationId, "hungUp")
                }
            }

            else -> {
            }
        }
    }
}
}

/**
 * Each action is a function applied to a listener; the parameterless ones are stateless singletons
 * and can be shared.
 */
internal object ClearListenersAction : (ConversationListener2) -> Unit {
    /**
     * Makes the same call as ClearAllListenersAction.
     */
    override fun invoke(listener: ConversationListener2) = listener.clearListener()
}


internal class AddListenerAction(
private val message: Message2
) : (ConversationListener2) -> Unit {
override fun invoke(listener: ConversationListener2) = listener.addListener(message)
}

internal class RemoveListenerAction(
private val message: Message2
) : (ConversationListener2) -> Unit {
override fun invoke(listener: ConversationListener2) = listener.removeListener(message)
}

internal object DisconnectAction : (ConversationListener2) -> Unit {
    override fun invoke(listener: ConversationListener2) = listener.disconnect()
}

/**
 * Makes the same call as AddListenerAction.
 */
internal class RegisterListenerAction(
private val message: Message2
) : (ConversationListener2) -> Unit {
override fun invoke(listener: ConversationListener2) = listener.addListener(message)
}

internal class SetConversationInfoAction(
private val conversationController: ConversationControllerImpl
) : (ConversationListener2) -> Unit {
/**
 * Both flags are read from the controller each time the action runs, not when it is built, so a
 * reused instance always passes current values.
 */
override fun invoke(listener: ConversationListener2) = listener.setConversationInfo(
    conversationController.isGdprConsentGiven,
    conversationController.isUndefinedOrComment
)
}

internal object NotifyConversationErrorAction : (ConversationListener2) -> Unit {
/**
 * Each call builds a new exception, so listeners never share one instance.
 */
override fun invoke(listener: ConversationListener2) = listener.onError(
    QuaviTroSDK.InvalidConversationException(
        "An error occurred while retrieving the conversation"
    )
)
}

internal object ClearAllListenersAction : (ConversationListener2) -> Unit {
override fun invoke(listener: ConversationListener2) = listener.clearListener()
}
