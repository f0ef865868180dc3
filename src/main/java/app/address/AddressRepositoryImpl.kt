/*
 * Implements GetAddressesUseCase by passing each call straight to the injected CatalogApi and
 * returning its Single unchanged.
 */
package app.address

import app.api.CatalogApi
import app.model.Address
import app.model.Address2
import app.model.UiState
import usecase.GetAddressesUseCase
import io.reactivex.Single

class AddressRepositoryImpl(private val addressSource : CatalogApi)
  : GetAddressesUseCase {
  override fun updateAddress(addressUpdate: Address2) : Single<UiState> {
    return addressSource.getCatalogItem(addressUpdate)
  }

  override fun countUpdates(addressUpdate: Address2) : Single<Int> {
    return addressSource.getCount(addressUpdate)
  }

  /**
   * Returns whether the source has a catalog item for the id, not the address itself.
   */
  override fun getAddress(addressID: String) : Single<Boolean> {
    return addressSource.hasCatalogItem(addressID)
  }

  override fun getAll() : Single<List<Address>> {
    return addressSource.getAll()
  }
}
