/*
 * Each method gets the user from UserSourceSharePref, builds a PDBService with that user's login
 * and password, makes one remote call and maps its response into a Single. No state is kept
 * between calls, so the credentials are read again on every request. Failed responses surface as
 * errors on the Single rather than as return values.
 */
package com.torleria.data.source.address

import android.content.Context
import app.api.CatalogApi
import app.model.Address
import app.model.Address2
import app.model.UiState
import com.torleria.data.AddressLinkedToAWorkSite
import com.torleria.data.PDBService
import com.torleria.data.model.web.toAddressEntity
import com.torleria.data.model.web.toAddressRequest
import com.torleria.data.model.web.toAddressUpdateBody
import com.torleria.data.source.user.UserSourceSharePref
import com.torleria.data.utils.mapServiceErrors
import io.reactivex.Single

class AddressSourceAPI(private val context: Context) : CatalogApi {

    /**
     * Creates a delivery address from the Address2 and emits the id from the response, or -1 when
     * the response has no data or no id.
     */
    override fun getCount(addressUpdate: Address2): Single<Int> =
        UserSourceSharePref.getInstance(context).getUser()
            .flatMap { PDBService.createWithCredentials(it.login, it.password) }
            .flatMap { service ->
                service.createDeliveryAddress(toAddressUpdateBody(addressUpdate))
            }.map { it.data?.id ?: -1 }

    override fun getCatalogItem(addressUpdate: Address2): Single<UiState> =
        UserSourceSharePref.getInstance(context).getUser()
            .flatMap { PDBService.createWithCredentials(it.login, it.password) }
            .flatMap { service ->
                service.createAddress(toAddressRequest(addressUpdate))
            }.map {
                // Any status other than 200 fails the Single with IllegalAccessException.
                if (it.status != 200) {
                    throw IllegalAccessException()
                }
                // An id of -1 marks an address that did not exist yet
                if (addressUpdate.id != -1) {
                    // For example, an input with id 5 emits Done, while an input with id -1 emits
                    // Idle.
                    UiState.Done
                } else {
                    UiState.Idle
                }
            }

    /**
     * Deletes the address with the given id; an unsuccessful response ends in an error, so false
     * is never emitted.
     */
    override fun hasCatalogItem(addressID: String): Single<Boolean> =
        UserSourceSharePref.getInstance(context).getUser()
            .flatMap { PDBService.createWithCredentials(it.login, it.password) }
            .flatMap { service ->
                service.deleteAddress(addressID)
            }.map {
                // A foreign-key error means the address is still linked to a work site
                if (!it.isSuccessful) {
                    // The match ignores case, so "foreign" or "Foreign" in the error body also
                    // counts.
                    if (it.errorBody()?.string()?.contains("FOREIGN", true) == true) {
                        throw AddressLinkedToAWorkSite()
                    }
                    // Any other unsuccessful response, including one with no error body, ends
                    // here.
                    throw IllegalAccessException()
                }
                // A successful response emits true.
                true
            }.mapServiceErrors()


    /**
     * Fetches every address and converts each entry with toAddressEntity; an empty data list emits
     * an empty list.
     */
    override fun getAll(): Single<List<Address>> {
        return UserSourceSharePref.getInstance(context).getUser()
            .flatMap { PDBService.createWithCredentials(it.login, it.password) }
            .flatMap { service ->
                service.getAddresses()
            }.map { addressAPI -> addressAPI.data.map { toAddressEntity(it) } }
    }
}
