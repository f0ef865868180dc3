/*
 * Four suspending calls over the card list, each wrapping its outcome in a Kotlin Result. The
 * listing call takes a flag for expired cards.
 */
package app.remote.api

import app.model.BankCard

/**
 * The user's saved bank cards on the REST server, each known by its token.
 */
interface ChannelService {
    suspend fun deleteBankCard(bankCardToken: String): Result<Boolean>

    suspend fun getBankCardList(withExpiredBankCards: Boolean): Result<List<BankCard>>

    suspend fun updateBankCardLabel(bankCardToken: String, label: String): Result<BankCard>

    suspend fun getBankCardDetails(bankCardToken: String): Result<BankCard>
}
