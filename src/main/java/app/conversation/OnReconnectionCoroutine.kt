package app.conversation

internal suspend fun ConversationControllerImpl.onReconnectionSucceeded() {
    // Rebuilds the conversation from history, flagged as not coming from auto start.
    resetConversationFromHistory(isFromAutoStart = false)
}
