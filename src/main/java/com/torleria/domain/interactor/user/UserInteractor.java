package com.torleria.domain.interactor.user;

import app.model.BankCard;

import java.util.List;

import kotlin.a1_2;
import kotlin.coroutines.Continuation;

import ye.l_2;
import ye.m_2;

/**
 * This interface describes the user's interaction flows
 */
public interface UserInteractor {

    /**
     * Check if user already linked the given card
     * @param cardNumber card
     * @param continuation for Coroutine
     * @return if card is linked
     */
    @m_2
    Object isCardLinked(@l_2 String cardNumber, @l_2 Continuation<? super a1_2<Boolean>> continuation);

    /**
     * Fetch all user's cards
     * @param refresh whether the cards are fetched again
     * @return A result of the list of user's cards
     */
    @m_2
    Object fetchCards(boolean refresh, @l_2 Continuation<? super a1_2<? extends List<BankCard>>> continuation);

     /**
     * Retrieve information about the given bank card
     * @param cardNumber card number
     * @return bank card information
     */
    @m_2
    Object getCardByNumber(@l_2 String cardNumber, @l_2 Continuation<? super a1_2<BankCard>> continuation);

    /**
     * Authenticate the user based on his connection identifiers & his card
     * @param cardNumber card's number
     * @param password card's password
     * @return A Result of the authenticated card
     */
    @m_2
    Object login(@l_2 String cardNumber, @l_2 String password, @l_2 Continuation<? super a1_2<BankCard>> continuation);

    /**
     * Check if a session is already open
     * @return Whether or not the user is connected
     */
    @m_2
    Object isConnected(@l_2 Continuation<? super a1_2<Boolean>> continuation);
}
