package app.api;

import app.model.ActivityDomain;
import app.model.Civility;
import app.model.FirstLogin;
import app.model.Knowledge;
import app.model.SubscribeUser;

import io.reactivex.k0_2;

import java.util.List;

import ye.l_2;

/**
 * DataSyncApi
 * <p>
 * Data synchronization api.
 */
public interface DataSyncApi {

    /**
     * Get the items that have been synced.
     */
    @l_2 k0_2<List<Knowledge>> getSyncedItems();

    /**
     * Get the pending forms.
     */
    @l_2 k0_2<List<ActivityDomain>> getPendingForms();

    /**
     * Get the users.
     */
    @l_2 k0_2<List<Civility>> getUsers();

    /**
     * Save the site.
     */
    @l_2 k0_2<Boolean> saveSite(@l_2 FirstLogin site);

    /**
     * Save the profile.
     */
    @l_2 k0_2<Boolean> saveProfile(@l_2 SubscribeUser profile);
}
