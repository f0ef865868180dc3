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
     * Logs the user out.
     */
    @NotNull Single<Boolean> logout();

    /**
     * Get the environment's name.
     */
    @NotNull Single<String> getEnvironment();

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
     * Sets the environment.
     */
    @NotNull Single<String> setEnvironment(@NotNull String env);

    /**
     * Saves the user's store id.
     */
    boolean saveStoreId(int storeId);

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
     * Saves the user's customer id.
     */
    @NotNull Single<Boolean> saveCustomerId(int customerId);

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
     * Determines if the user is logged in.
     */
    @NotNull Single<Boolean> isLoggedIn();

    /**
     * Get the store id.
     */
    @NotNull Single<Integer> getStoreId();

    /**
     * Get the customer id.
     */
    @NotNull Single<Integer> getCustomerId();
}
