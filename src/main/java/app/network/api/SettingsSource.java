package app.network.api;

import app.session.UserSession;

import io.reactivex.k0_2;

import ye.l_2;

/**
 * Single source of the user's stored credentials, returned through k0_2.
 */
public interface SettingsSource {
    public @l_2
    k0_2<UserSession.UserCredentials> get();
}
