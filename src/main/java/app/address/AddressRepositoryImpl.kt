package app.address

import app.api.CatalogApi
import app.model.Address
import app.model.Address2
import app.model.UiState
import app.usecase.GetAddressesUseCase
import io.reactivex.k0_2

/**
 * Each method forwards straight to the CatalogApi source, with no caching, mapping or error
 * handling here.
 */
class AddressRepositoryImpl(private val addressSource : CatalogApi)
  : GetAddressesUseCase {
  override fun observeAddressUpdate(addressUpdate: Address2) : k0_2<UiState> {
    return addressSource.getCatalogItem(addressUpdate)
  }

  override fun countUpdates(addressUpdate: Address2) : k0_2<Int> {
    return addressSource.getCount(addressUpdate)
  }

  override fun hasAddress(addressID: String) : k0_2<Boolean> {
    return addressSource.hasCatalogItem(addressID)
  }

  override fun getAll() : k0_2<List<Address>> {
    return addressSource.getAll()
  }
}
