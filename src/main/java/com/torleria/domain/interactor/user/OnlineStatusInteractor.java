package com.torleria.domain.interactor.user;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

/**
 * This interface describes the online status interaction flows
 */
public interface OnlineStatusInteractor {

    /**
     * Check whether or not the user currently has an internet connection
     * @return status of the connection
     */
    @NotNull
    Single<Boolean> isGerant();
}
