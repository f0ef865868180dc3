/*
 * Four Rx calls over the addresses; updates take the Address2 shape that the address mapper
 * produces, and the read by id answers only with a Boolean.
 */
package usecase

import app.model.Address
import app.model.Address2
import app.model.UiState
import io.reactivex.Single

/** The customer's addresses: list, create or update, delete. */
interface GetAddressesUseCase {
    fun updateAddress(addressUpdate: Address2): Single<UiState>
    fun countUpdates(addressUpdate: Address2): Single<Int>
    fun getAddress(addressID: String): Single<Boolean>
    fun getAll(): Single<List<Address>>
}
