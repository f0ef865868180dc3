/*
 * Queues transactions in a locked list and sends them through the GraphQL API on the IO scope,
 * putting failed ones back in the queue.
 */
package app.transaction

import app.graphql2.ApiResult
import app.graphql2.GraphQLApi
import com.quavitro.conversation.sdk.QuaviTroSDK
import com.quavitro.conversation.sdk.feature.transaction.Transaction
import com.quavitro.conversation.sdk.feature.transaction.TransactionController

/**
 * Sends concluded transactions; those registered before activation, or that failed, wait for the
 * next activation.
 */
internal class TransactionControllerImpl(private val graphQLApi: GraphQLApi) : TransactionController {
    private val pending = ArrayList<Transaction>()

    override fun register(transaction: Transaction) {
        synchronized(pending) { pending.add(transaction) }
        // Sends at once only when activated; otherwise the transaction waits for a later call of
        // processPendingTransactions.
        if (QuaviTroSDK.activationStatus == QuaviTroSDK.ActivationStatus.ACTIVATED) processPendingTransactions()
    }

    fun processPendingTransactions() {
        // Takes and clears the queue under the lock, so each transaction goes to exactly one
        // flush. Sending then runs outside the lock.
        val toSend = synchronized(pending) { pending.toList().also { pending.clear() } }
        if (toSend.isEmpty()) return
        QuaviTroSDK.ioSdkScope {
            toSend.forEach {
                if (graphQLApi.registerConcludedTransaction(it) !is ApiResult.Success) synchronized(pending) { pending.add(it) }
            }
        }
    }
}
