/*
 * Queues visitor custom data and sends it to the GraphQL API once a conversation is ongoing and
 * the SDK is activated. Entries are merged by key into pendingCustomData. registerCustomData
 * checks state on the UI scope, and sendCustomData copies the list and calls the API on the IO
 * scope, then returns to the UI scope to drop the sent entries and report. hasOngoingConversation
 * reads the field set by setConversation, so sends fail until a conversation controller is set. On
 * a non-null ongoing conversation update, any pending entries are sent again.
 */
package visitor

import app.conversation.ConversationControllerImpl
import app.graphql2.ApiResult
import app.graphql2.GraphQLApi
import com.quavitro.conversation.sdk.QuaviTroSDK
import com.quavitro.conversation.sdk.feature.conversation.NoOpConversationListener
import com.quavitro.conversation.sdk.feature.conversation.OngoingConversation
import com.quavitro.conversation.sdk.feature.logger.Logger
import com.quavitro.conversation.sdk.feature.visitor.CustomData
import com.quavitro.conversation.sdk.feature.visitor.VisitorController
import sdk.graylog.log
import sdk.graylog.logWithSource

internal class CustomDataController(private val graphQlApi: GraphQLApi) :
    NoOpConversationListener(), VisitorController {
    private var conversation: ConversationControllerImpl? = null

    /**
     * Entries stay here until a send succeeds, and sendCustomData hands the IO call a copy rather
     * than this list.
     */
    val pendingCustomData = ArrayList<CustomData>()

    init {
        @Suppress("LeakingThis")
        conversation?.listeners?.add(this)
    }

    fun clearCustomData() {
        pendingCustomData.clear()
    }

    fun setConversation(conversation: ConversationControllerImpl?) {
        this.conversation = conversation
    }

    override fun onOngoingConversationUpdated(conversation: OngoingConversation?) {
        if (conversation != null && pendingCustomData.isNotEmpty()) {
            // A copy is passed because mergeCustomData removes and re-adds entries of
            // pendingCustomData while iterating its argument, which would otherwise be this same
            // list.
            registerCustomData(pendingCustomData.toList(), CustomDataCallback())
        }
    }

    override fun registerCustomData(
        customDataList: List<CustomData>,
        callback: QuaviTroSDK.Callback?
    ) {
        QuaviTroSDK.uiSdkScope {
            // Merging happens before the checks, so data registered without a conversation or
            // before activation is kept for a later send. Registering key "a"=1 and then "a"=2
            // leaves one pending entry, "a"=2.
            mergeCustomData(customDataList)
            if (hasOngoingConversation() && pendingCustomData.isNotEmpty()) {
                if (QuaviTroSDK.activationStatus == QuaviTroSDK.ActivationStatus.ACTIVATED) {
                    sendCustomData(callback)
                } else {
                    val errorMsg =
                        "registerCustomData: SDK is not activated. Please call QuaviTroSDK.activate() and retry."
                    QuaviTroSDK.log(Logger.Level.WARNING, errorMsg)
                    callback?.onFailure(QuaviTroSDK.NotActivatedException())
                }
            } else {
                // After the merge, an empty list means the call brought no data and nothing was
                // pending.
                val errorMsg = when {
                    pendingCustomData.isNotEmpty() -> "We are unable to send visitor custom data as there is no ongoing conversation. Please call registerCustomData again when a conversation has been started by the visitor."
                    else -> "We are unable to send visitor custom data as there is no custom data found to send. "
                }
                val e = IllegalStateException(errorMsg)
                log(Logger.Level.WARNING, e.message ?: "NULL")
                callback?.onFailure(e)
            }
        }
    }

    private fun sendCustomData(callback: QuaviTroSDK.Callback?) {
        val sent = pendingCustomData.toList()
        QuaviTroSDK.ioSdkScope {
            // Any result other than Failure counts as success.
            when (val result = graphQlApi.sendVisitorCustomData(sent)) {
                is ApiResult.Failure -> QuaviTroSDK.uiSdkScope { callback?.onFailure(result.error) }
                else -> QuaviTroSDK.uiSdkScope {
                    // Only the sent entries are removed, on success: a failed send leaves them
                    // pending for retry, and entries registered meanwhile stay for their own send.
                    pendingCustomData.removeAll(sent)
                    callback?.onSuccess()
                }
            }
        }
    }

    // Adds each entry, replacing any pending entry with the same key.
    private fun mergeCustomData(list: List<CustomData>) {
        list.forEach {
            pendingCustomData.removeAll { customData ->
                customData.key == it.key
            }
            pendingCustomData.add(it)
        }
    }

    private fun hasOngoingConversation(): Boolean {
        // While no conversation controller is set, this is false and every register call fails.
        return conversation?.ongoingConversation() != null
    }

    /**
     * Used for automatic resends, where there is no caller to notify, so outcomes are only logged.
     */
    class CustomDataCallback : QuaviTroSDK.Callback {
        override fun onSuccess() {
            logWithSource(Logger.Level.INFO, "Custom data sent")
        }

        override fun onFailure(t: Throwable) {
            logWithSource(Logger.Level.ERROR, "Error sending custom data", t)
        }
    }
}
