package com.torleria.domain.interactor.user

import app.model.BankCard

/**
 * This interface describes the user's interaction flows
 */
interface UserInteractor {

    /**
     * Check if user already linked the given card
     * @param cardNumber card
     * @return if card is linked
     */
    suspend fun isCardLinked(cardNumber: String): Result<Boolean>

    /**
     * Fetch all user's cards
     * @param refresh whether the cards are fetched again
     * @return A result of the list of user's cards
     */
    suspend fun fetchCards(refresh: Boolean): Result<List<BankCard>>

    /**
     * Retrieve information about the given bank card
     * @param cardNumber card number
     * @return bank card information
     */
    suspend fun getCardByNumber(cardNumber: String): Result<BankCard>

    /**
     * Authenticate the user based on his connection identifiers & his card
     * @param cardNumber card's number
     * @param password card's password
     * @return A Result of the authenticated card
     */
    suspend fun login(cardNumber: String, password: String): Result<BankCard>

    /**
     * Check if a session is already open
     * @return Whether or not the user is connected
     */
    suspend fun isConnected(): Result<Boolean>
}
