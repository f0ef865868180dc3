package app.api;

import app.model.ActivityDomain;
import app.model.Civility;
import app.model.FirstLogin;
import app.model.Knowledge;
import app.model.SubscribeUser;

import io.reactivex.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * DataSyncApi
 * <p>
 * Data synchronization api.
 */
public interface DataSyncApi {

    /**
     * Get the items that have been synced.
     */
    @NotNull Single<List<Knowledge>> getSyncedItems();

    /**
     * Get the pending forms.
     */
    @NotNull Single<List<ActivityDomain>> getPendingForms();

    /**
     * Get the users.
     */
    @NotNull Single<List<Civility>> getUsers();

    /**
     * Save the site.
     */
    @NotNull Single<Boolean> saveSite(@NotNull FirstLogin site);

    /**
     * Save the profile.
     */
    @NotNull Single<Boolean> saveProfile(@NotNull SubscribeUser profile);
}
