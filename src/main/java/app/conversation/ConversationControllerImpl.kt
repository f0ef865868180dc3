package app.conversation

import app.chatbox.ConversationListener2
import app.graphql2.ApiResult
import com.quavitro.conversation.sdk.QuaviTroSDK
import com.quavitro.conversation.sdk.feature.conversation.ConversationChannel
import com.quavitro.conversation.sdk.feature.logger.Logger
import com.quavitro.conversation.sdk.feature.video.VideoCredentials
import events.dispatchResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import sdk.graylog.log
import video.ChatEvent
import video.CorrelationIdEvent
import video.LobbyEvent
import video.VideoEvent

/**
 * Values from the source flow that are not VideoEvent are silently dropped rather than failing the
 * collection.
 */
internal class VideoEventFlowAdapter(private val flow: Flow<Any?>) : Flow<VideoEvent> {
override suspend fun collect(collector: FlowCollector<VideoEvent>) {
    flow.collect(VideoEventEmitter(collector))
}
}

// Forwards only the video events of the source flow
internal class VideoEventEmitter(
private val collector: FlowCollector<VideoEvent>
) : FlowCollector<Any?> {
override suspend fun emit(value: Any?) {
    if (value is VideoEvent) {
        collector.emit(value)
    }
}
}

internal class VideoEventCollector(private val conversationController: ConversationControllerImpl) :
FlowCollector<VideoEvent> {
override suspend fun emit(value: VideoEvent) {
    QuaviTroSDK.ioSdkScope {
        // First we check if we are in an ongoing conversation
        this.log(Logger.Level.WARNING,"StartConversation")
        val conversation = conversationController.getCurrentConversation()
        // With no current conversation, a new one is started and the event's access token goes
        // unused; credentials are only requested inside an existing conversation.
        if (conversation == null) {
            conversationController.initiateConversation()
        } else {
            // If we are in an ongoing conversation, we ask for the video credentials
            when (val result = conversationController.wrapTransact().getVideoConversationCredentials(conversation.conversationId,value.accessToken)) {
                is ApiResult.Success -> {
                    notifyPickUpAndDispatch(result)
                }
                else -> {
                    // Every non-success result is dispatched with a LobbyEvent.
                    dispatchResult(result, LobbyEvent())
                }
            }
        }
    }
}

/**
 * The pick-up is reported to the controller before the result is dispatched, so anything reacting
 * to the dispatch sees the controller already notified.
 */
private fun notifyPickUpAndDispatch(result: ApiResult.Success<*>) {
    // The success value must be a VideoCredentials; any other payload type makes this cast throw
    // ClassCastException.
    conversationController.notifyPickUp(result.value as VideoCredentials)
    dispatchResult(result, Unit)
}
}

internal class ChatEventFlowAdapter(private val flow: Flow<Any?>) : Flow<ChatEvent> {
override suspend fun collect(collector: FlowCollector<ChatEvent>) {
    flow.collect(ChatEventEmitter(collector))
}
}

// Forwards only the chat events of the source flow
internal class ChatEventEmitter(
private val collector: FlowCollector<ChatEvent>
) : FlowCollector<Any?> {
override suspend fun emit(value: Any?) {
    if (value is ChatEvent) {
        collector.emit(value)
    }
}
}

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

internal class DeclineEventFlowAdapter(private val flow: Flow<Any?>) : Flow<CorrelationIdEvent> {
override suspend fun collect(collector: FlowCollector<CorrelationIdEvent>) {
    flow.collect(DeclineEventEmitter(collector))
}
}

// Forwards only the decline events of the source flow
internal class DeclineEventEmitter(
private val collector: FlowCollector<CorrelationIdEvent>
) : FlowCollector<Any?> {
override suspend fun emit(value: Any?) {
    if (value is CorrelationIdEvent) {
        collector.emit(value)
    }
}
}

internal class DeclineEventCollector(private val conversationController: ConversationControllerImpl) :
FlowCollector<CorrelationIdEvent> {
override suspend fun emit(value: CorrelationIdEvent) {
    QuaviTroSDK.ioSdkScope {
        // The correlation id is passed on as the conversation id, with "declined" as the reason.
        val conversationId = value.correlationId
        // We got the conversation information from the [value: CorrelationIdEvent]
        conversationController.notifyHungUp(conversationId, "declined")
    }
}
}

/**
 * Each action is a function applied to a listener; the parameterless ones are stateless singletons
 * and can be shared.
 */
internal object ClearListenersAction : (ConversationListener2) -> Unit {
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
override fun invoke(listener: ConversationListener2) = listener.onError(
    QuaviTroSDK.InvalidConversationException(
        "An error occurred while retrieving the conversation"
    )
)
}

internal object ClearAllListenersAction : (ConversationListener2) -> Unit {
override fun invoke(listener: ConversationListener2) = listener.clearListener()
}

//  Reset conversation from history job
internal class ResetConversationFromHistoryJob(
private val conversationController: ConversationControllerImpl,
private val messages: List<Message2>
) {
suspend operator fun invoke() = conversationController.runProactiveScenario(messages)
}
