package app.api;

import app.model.UserCredentialsHeader;
import session.UserSession;

import io.reactivex.Single;

import java.time.LocalDateTime;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

/**
 * UserApi
 * <p>
 * User api.
 */
public interface UserApi {

    /**
     * Checks whether the user is an admin.
     */
    @NotNull Single<Boolean> isAdmin();

    /**
     * Get the user's name.
     */
    @NotNull Single<String> getUserName();

    /**
     * Get the cached user.
     */
    @NotNull UserSession.UserCredentials getCachedUser();
    /**
     * Get the user's last sync status.
     */
    @NotNull Single<Pair<Boolean, LocalDateTime>> getLastSyncStatus();

    /**
     * Get the user's sync status.
     */
    @NotNull Single<Boolean> isSyncRequired();

    /**
     * Get the user's model.
     */
    @NotNull UserSession.UserCredentials getCurrentUserModel();

    /**
     * Get the user entity paired with a string value.
     */
    @NotNull Pair<UserCredentialsHeader, String> getUserAndError();

    /**
     * Get the user's model.
     */
    @NotNull Single<UserSession.UserCredentials> getUser();

    /**
     * Get the user's email address.
     */
    @NotNull Single<String> getUserEmail(@NotNull String email);

    /**
     * Returns true if the user has the permission to access the feature
     */
    boolean hasPermission(int feature);

    /**
     * Updates the user's status.
     */
    @NotNull Single<Boolean> updateUserStatus(boolean status, @NotNull String message);

    /**
     * Get the current user's profile.
     */
    @NotNull Single<UserCredentialsHeader> getUserEntity();

    /**
     * Get the current user's profile.
     */
    @NotNull UserCredentialsHeader getCurrentUserEntity();

    /**
     * Checks whether the user has the given role.
     */
    @NotNull Single<Boolean> hasRole(int role);

    /**
     * Get the user's login details.
     */
    @NotNull Single<Pair<UserCredentialsHeader, String>> getUserAndStatus();

    /**
     * Updates the user's credentials.
     */
    @NotNull Single<Boolean> updateUserCredentials(@NotNull String username, @NotNull String password, boolean rememberMe);

    /**
     * Get the role of the user.
     */
    int getRoleId();

    /**
     * Determines if the user is registered.
     */
    @NotNull Single<Boolean> isRegistered();

    /**
     * Get the login count.
     */
    @NotNull Single<Integer> getLoginCount();

    /**
     * Get the pending counter
     */
    @NotNull Single<Integer> getPendingCount();
}
