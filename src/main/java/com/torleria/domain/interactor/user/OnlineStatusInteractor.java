package com.torleria.domain.interactor.user;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

/**
 * Whether the logged-in customer manages the company's account
 */
public interface OnlineStatusInteractor {

    /**
     * @return true when the customer is the company's manager
     */
    @NotNull
    Single<Boolean> isGerant();
}
