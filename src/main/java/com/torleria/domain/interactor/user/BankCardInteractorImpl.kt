/*
 * Adapts ChannelService's bank card calls to UserInteractor; each method forwards its arguments
 * and returns the source's Result unchanged. Only isConnected adds logic: it reads the list
 * without refresh and gives true when any card is unexpired. An empty list gives false, and a
 * failed read stays a failed Result.
 */
package com.torleria.domain.interactor.user

import app.model.BankCard
import app.remote.api.ChannelService

/**
 * The user's saved bank cards over their REST source: a card is known by its token, linked cards
 * are listed, read, renamed and deleted.
 */
class BankCardInteractorImpl(private val source: ChannelService) : UserInteractor {

    /** Deletes the card of that token. */
    override suspend fun isCardLinked(cardNumber: String): Result<Boolean> = source.deleteBankCard(cardNumber)

    /** The saved cards, the expired ones too when asked. */
    override suspend fun fetchCards(refresh: Boolean): Result<List<BankCard>> = source.getBankCardList(refresh)

    /**
     * Forwards the token unchanged to the source's detail call.
     */
    override suspend fun getCardByNumber(cardNumber: String): Result<BankCard> = source.getBankCardDetails(cardNumber)

    /** Gives the card of that token a new label. */
    override suspend fun login(cardNumber: String, password: String): Result<BankCard> =
        source.updateBankCardLabel(cardNumber, password)

    /** Whether the user has a saved card that can still pay. */
    override suspend fun isConnected(): Result<Boolean> =
        source.getBankCardList(false).map { cards -> cards.any { !it.isExpired } }
}
