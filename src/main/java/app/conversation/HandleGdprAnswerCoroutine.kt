package app.conversation

import app.graphql2.ApiResult
import com.quavitro.conversation.sdk.QuaviTroSDK
import com.quavitro.conversation.sdk.feature.logger.Logger
import sdk.graylog.log
import sdk.storage.ConsentType
import sdk.storage.EncryptedPreferenceStore

/**
 * Sends the given [consentChoice] for GDPR to the API.
 *
 * @param consentChoice `true` to give GDPR consent, `false` to refuse GDPR consent
 */
internal suspend fun ConversationControllerImpl.handleGDPRAnswer(consentChoice: Boolean) {
    when (val result = graphQLApi.sendGdprConsent(consentChoice)) {
        // gdpr consent failed to send
        is ApiResult.Failure -> notifyFragment {
            // Reports the current consent state, not consentChoice, since nothing is stored on
            // failure.
            it.onConversationEnabledChanged(hasGdprConsent(), isSatisfactionIdle())
            it.onConsentError(result.error)
        }
        // gdpr consent successfully sent
        else -> {
            // Stored only after the API accepts it; a refusal is stored but triggers no UI update.
            EncryptedPreferenceStore.writeItem(ConsentType.GDPR_CONSENT, consentChoice)
            if (consentChoice) {
                result.log(Logger.Level.VERBOSE, "handleGDPRAnswer: GDPR accepted")
                // History reset runs in the SDK IO scope, separate from the UI notification below.
                QuaviTroSDK.ioSdkScope { resetConversationFromHistory(true) }
                // update UI
                notifyFragment {
                    it.onConversationEnabledChanged(hasGdprConsent(), isSatisfactionIdle())
                    it.onLoadingFinished(false)
                }
            }
        }
    }
}
