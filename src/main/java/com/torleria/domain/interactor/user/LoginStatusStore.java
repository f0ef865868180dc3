package com.torleria.domain.interactor.user;

import kotlinx.coroutines.flow.StateFlow;

import org.jetbrains.annotations.NotNull;

/**
 * Store that holds user's login status
 */
public interface LoginStatusStore {

    /**
     * A flow indicating whether the user is logged in or not.
     * @return a flow of boolean
     */
    @NotNull
    StateFlow<Boolean> get();

    /**
     * Update loggedIn status indicating whether or not the user is logged in
     * @param isLoggedIn whether or not the user is logged in
     */
    void setLoggedIn(boolean isLoggedIn);
}
