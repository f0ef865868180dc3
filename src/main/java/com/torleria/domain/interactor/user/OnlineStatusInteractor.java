package com.torleria.domain.interactor.user;

import io.reactivex.k0_2;

import ye.l_2;

/**
 * This interface describes the online status interaction flows
 */
public interface OnlineStatusInteractor {

    /**
     * Check whether or not the user currently has an internet connection
     * @return status of the connection
     */
    @l_2
    k0_2<Boolean> isOnline();
}
