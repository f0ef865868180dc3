/*
 * Puts the SDK into the activated state and runs its start-up work: it refreshes the chat button,
 * registers any stored push token, processes pending transactions, and loads conversations and
 * their tags. It then logs success and notifies the callback.
 */
package com.quavitro.conversation.sdk

import com.quavitro.conversation.sdk.feature.logger.Logger
import sdk.graylog.log
import sdk.storage.ConsentType
import sdk.storage.EncryptedPreferenceStore
import kotlinx.coroutines.CoroutineScope

internal fun CoroutineScope.activateSdkBody(callback: QuaviTroSDK.Callback?) {
    QuaviTroSDK.activationStatus = QuaviTroSDK.ActivationStatus.ACTIVATED
    QuaviTroSDK.defaultFloatingButtonControllerImpl.updateChatButton()
    val pushToken = EncryptedPreferenceStore.readItemDefault(ConsentType.PUSH_TOKEN, "") as String
    // Reading with an empty default means no push token is stored, so registration is skipped in
    // that case.
    if (pushToken.isNotEmpty())
        QuaviTroSDK.notificationControllerImpl.registerPushToken(pushToken)
    QuaviTroSDK.transactionControllerImpl.processPendingTransactions()
    with(QuaviTroSDK.conversationControllerImpl) {
        loadConversations()
        loadConversationTags()
    }
    log(Logger.Level.INFO, "\u2705 quaviTro Conversation SDK activated, the version is 2.8.2.")
    callback?.onSuccess()
}
