package app.api;

import app.model.UserCredentialsHeader;
import app.session.UserSession;

import io.reactivex.k0_2;

import java.time.LocalDateTime;

import kotlin.Pair;

import ye.l_2;

/**
 * UserApi
 * <p>
 * User api.
 */
public interface UserApi {

    /**
     * Checks whether the user is an admin.
     */
    @l_2 k0_2<Boolean> isAdmin();

    /**
     * Get the user's name.
     */
    @l_2 k0_2<String> getUserName();

    /**
     * Get the cached user.
     */
    @l_2 UserSession.UserCredentials getCachedUser();
    /**
     * Get the user's last sync status.
     */
    @l_2 k0_2<Pair<Boolean, LocalDateTime>> getLastSyncStatus();

    /**
     * Get the user's sync status.
     */
    @l_2 k0_2<Boolean> isSyncRequired();

    /**
     * Get the user's model.
     */
    @l_2 UserSession.UserCredentials getCurrentUserModel();

    /**
     * Get the user entity paired with a string value.
     */
    @l_2 Pair<UserCredentialsHeader, String> getUserAndError();

    /**
     * Get the user's model.
     */
    @l_2 k0_2<UserSession.UserCredentials> getUser();

    /**
     * Get the user's email address.
     */
    @l_2 k0_2<String> getUserEmail(@l_2 String email);

    /**
     * Returns true if the user has the permission to access the feature
     */
    boolean hasPermission(int feature);

    /**
     * Updates the user's status.
     */
    @l_2 k0_2<Boolean> updateUserStatus(boolean status, @l_2 String message);

    /**
     * Get the current user's profile.
     */
    @l_2 k0_2<UserCredentialsHeader> getUserEntity();

    /**
     * Get the current user's profile.
     */
    @l_2 UserCredentialsHeader getCurrentUserEntity();

    /**
     * Checks whether the user has the given role.
     */
    @l_2 k0_2<Boolean> hasRole(int role);

    /**
     * Get the user's login details.
     */
    @l_2 k0_2<Pair<UserCredentialsHeader, String>> getUserAndStatus();

    /**
     * Updates the user's credentials.
     */
    @l_2 k0_2<Boolean> updateUserCredentials(@l_2 String username, @l_2 String password, boolean rememberMe);

    /**
     * Get the role of the user.
     */
    int getRoleId();

    /**
     * Determines if the user is registered.
     */
    @l_2 k0_2<Boolean> isRegistered();

    /**
     * Get the login count.
     */
    @l_2 k0_2<Integer> getLoginCount();

    /**
     * Get the pending counter
     */
    @l_2 k0_2<Integer> getPendingCount();
}
