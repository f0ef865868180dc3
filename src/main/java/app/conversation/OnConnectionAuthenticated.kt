package app.conversation

import app.graphql2.ApiResult
import com.quavitro.conversation.sdk.feature.conversation.ConversationChannel

suspend fun onConnectionAuthenticated(channel: ConversationChannel, thiz: ConversationControllerImpl, jwt: String) {
    // Only chat and video create a conversation; other channels do nothing.
    when (channel) {
        ConversationChannel.CHAT -> {
            val result = thiz.graphQLApi.createChatConversation(jwt)
            // Chat reports only failures, and video reports only success through pick-up.
            if (result is ApiResult.Failure) {
                thiz.notifyFragments { cb -> cb.onError(result.error) }
            }
        }
        ConversationChannel.VIDEO -> {
            val result = thiz.graphQLApi.createVideoConversation(jwt)
            if (result is ApiResult.Success) {
                thiz.notifyPickUp(result.data)
            }
        }
        else -> Unit
    }
}
