package com.torleria.domain.interactor.user;

import app.model.BankCard;

import java.util.List;

import kotlin.a1_2;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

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
    @Nullable
    Object isCardLinked(@NotNull String cardNumber, @NotNull Continuation<? super a1_2<Boolean>> continuation);

    /**
     * Fetch all user's cards
     * @param refresh whether the cards are fetched again
     * @return A result of the list of user's cards
     */
    @Nullable
    Object fetchCards(boolean refresh, @NotNull Continuation<? super a1_2<? extends List<BankCard>>> continuation);

     /**
     * Retrieve information about the given bank card
     * @param cardNumber card number
     * @return bank card information
     */
    @Nullable
    Object getCardByNumber(@NotNull String cardNumber, @NotNull Continuation<? super a1_2<BankCard>> continuation);

    /**
     * Authenticate the user based on his connection identifiers & his card
     * @param cardNumber card's number
     * @param password card's password
     * @return A Result of the authenticated card
     */
    @Nullable
    Object login(@NotNull String cardNumber, @NotNull String password, @NotNull Continuation<? super a1_2<BankCard>> continuation);

    /**
     * Check if a session is already open
     * @return Whether or not the user is connected
     */
    @Nullable
    Object isConnected(@NotNull Continuation<? super a1_2<Boolean>> continuation);
}
